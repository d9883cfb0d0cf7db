package app.mlite;

import android.content.res.Resources;
import android.widget.TextView;

/** Shows each item, the id of a text resource, as that text in a one-line row. */
public final class ResourceRenderer {
    public final int layoutId = android.R.layout.simple_list_item_1;
    public final Resources resources;

    public ResourceRenderer(Resources resources) {
        this.resources = resources;
    }

    public void render(ListViewHolder holder, Object item) {
        ((TextView) holder.itemView).setText(resources.getText((Integer) item));
    }
}
