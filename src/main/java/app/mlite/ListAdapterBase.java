package app.mlite;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the app's list adapters. Unless a subclass creates its own holders, the view type of a
 * row is the id of the layout that it is inflated from: a layout with a binding gets a
 * {@link BindingViewHolder}, any other a plain {@link ViewHolderBase}.
 */
public abstract class ListAdapterBase extends RecyclerView.Adapter<ListViewHolder> {

    @Override
    public ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            throw new IllegalStateException(getClass().getName() + " has no layout for its rows");
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        if (view.getTag() instanceof String && ((String) view.getTag()).startsWith("layout/")) {
            return new BindingViewHolder(BindingInflater.bind(null, view, viewType));
        }
        return new ViewHolderBase(view);
    }
}
