/*
 * List adapter built from a default item callback and a renderer over the given Resources.
 */
package app.mlite;

import android.content.res.Resources;

public final class ResourceListAdapter extends ListAdapterBase {
    public ResourceListAdapter(Resources resources) {
        super(new DefaultItemCallback(), new ResourceRenderer(resources));
    }
}
