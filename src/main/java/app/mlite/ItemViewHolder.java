package app.mlite;

import android.view.View;

/** List view holder of a row that is bound by position. */
public class ItemViewHolder extends ListViewHolder {

    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
