package app.mlite;

import android.content.Context;
import android.view.View;

/** A row of a {@link RecipientAdapter}: its view, its binding (null for a plain layout) and its context. */
public final class RowViewHolder extends ListViewHolder {
    public final BindingRoot binding;
    public final Context context;
    /** The view that a long-press menu of the row is anchored to. */
    public final View menuAnchor;

    public RowViewHolder(View itemView, BindingRoot binding) {
        super(itemView);
        this.binding = binding;
        this.context = itemView.getContext();
        this.menuAnchor = itemView;
    }
}
