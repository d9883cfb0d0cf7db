package app.mlite;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralteria.mlite.R;

/**
 * A list section of a single row inflated from a layout (an "add account" row, a loading or empty
 * row, a "load more" footer); it can be hidden, and click listeners are attached to views of the
 * row by id.
 */
public class AddAccountRow extends ListAdapterBase {
    public final int layoutRes;
    private final SparseArray<View.OnClickListener> clickListeners = new SparseArray<>();
    private boolean visible = true;

    /** The row subscription state that this row follows, for rows made from one. */
    public RowState rowState;

    public AddAccountRow(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    /** A row whose layout is the map's default value. */
    public AddAccountRow(IntMapWithDefault layouts) {
        this(layouts.defaultValue);
    }

    /** A row that follows a row subscription's state; its subclass supplies the layout of its holders. */
    public AddAccountRow(RowState rowState) {
        this(0);
        this.rowState = rowState;
    }

    public void setClickListener(int viewId, View.OnClickListener listener) {
        clickListeners.put(viewId, listener);
        notifyDataSetChanged();
    }

    public void setVisible(boolean visible) {
        if (this.visible != visible) {
            this.visible = visible;
            notifyDataSetChanged();
        }
    }

    /** Same as {@link #setVisible(boolean)}. */
    public void setShowing(boolean showing) {
        setVisible(showing);
    }

    @Override
    public int getItemCount() {
        return visible ? 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return layoutRes;
    }

    @Override
    public ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        // A layout with a binding gets it now, so that binding rows find it on their view.
        if (view.getTag() instanceof String && ((String) view.getTag()).startsWith("layout/")) {
            BindingInflater.bind(null, view, layoutRes);
        }
        if (this instanceof SectionHeaderItem3) {
            // A section header: its title, and the action view whose id the header holds.
            return new HeaderViewHolder(view, R.id.contact_header_title, ((SectionHeaderItem3) this).count);
        }
        return new ItemViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(ListViewHolder holder, int position) {
        bind((ItemViewHolder) holder, position);
    }

    /** Attaches the click listeners, then lets {@link #onBindRow} fill in the row. */
    public void bind(ItemViewHolder holder, int position) {
        for (int i = 0; i < clickListeners.size(); i++) {
            View view = holder.itemView.findViewById(clickListeners.keyAt(i));
            if (view != null) {
                view.setOnClickListener(clickListeners.valueAt(i));
            }
        }
        onBindRow(holder, position);
    }

    public void onBindRow(ItemViewHolder holder, int position) {
    }
}
