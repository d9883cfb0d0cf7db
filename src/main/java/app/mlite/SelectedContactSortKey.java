/*
 * Key extractor that returns a SelectedContact's name field as the key.
 */
package app.mlite;

import com.ralteria.mlite.groups.creation.view.SelectedContact;

public final class SelectedContactSortKey implements KeyExtractor {
    @Override
    public final String getKey(Object item) {
        return ((SelectedContact) item).name;
    }
}
