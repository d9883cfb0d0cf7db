package app.mlite;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Base of the app's list adapters. Unless a subclass creates its own holders, the view type of a
 * row is the id of the layout that it is inflated from: a layout with a binding gets a
 * {@link BindingViewHolder}, any other a plain {@link ViewHolderBase}.
 */
public abstract class ListAdapterBase extends RecyclerView.Adapter<ListViewHolder> {
    /** The items of an adapter made with a renderer, diffed when a new list comes; else null. */
    public final AsyncListDiffer<Object> differ;
    public final ResourceRenderer renderer;

    public ListAdapterBase() {
        this.differ = null;
        this.renderer = null;
    }

    /** An adapter that shows the items of the lists it is given, each row made by the renderer. */
    public ListAdapterBase(DiffUtil.ItemCallback<Object> itemCallback, ResourceRenderer renderer) {
        this.differ = new AsyncListDiffer<>(this, itemCallback);
        this.renderer = renderer;
    }

    public void submitList(List<Object> items) {
        differ.submitList(items);
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    /** The renderer's row layout; 0 (no layout) for an adapter without a renderer. */
    @Override
    public int getItemViewType(int position) {
        return renderer == null ? 0 : renderer.layoutId;
    }

    @Override
    public void onBindViewHolder(ListViewHolder holder, int position) {
        renderer.render(holder, differ.getCurrentList().get(position));
    }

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
