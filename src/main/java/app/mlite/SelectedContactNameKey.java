/*
 * Key extractor that returns a SelectedContact's id field, not its name.
 */
package app.mlite;

import com.ralteria.mlite.groups.creation.view.SelectedContact;

public final class SelectedContactNameKey implements KeyExtractor {
    @Override
    public final String getKey(Object item) {
        return ((SelectedContact) item).id;
    }
}
