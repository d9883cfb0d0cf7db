package app.mlite;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralteria.mlite.R;

/**
 * A list of the rows of one query (people, threads), each row shown with the adapter's layout.
 * The row goes into the layout's binding under the item variable, along with the extra binding
 * variables; a tap on a row goes to the click listener with the row positioned on it.
 */
public class RecipientAdapter extends DaoAdapter implements CursorCallback {
    public final Context context;
    public final int layoutId;
    public final int itemVariable;
    public final MessageClickListener clickListener;
    /** Extra binding variables set on every row, by variable id. */
    public final SparseArray<Object> bindings = new SparseArray<>();
    /** Fill parts of every row's views (its picture, its name...) from the row; none by default. */
    public final RowPartBinder[] partBinders;
    public RowView rows;

    public RecipientAdapter(Context context, int layoutId, int itemVariable, MessageClickListener clickListener) {
        this.context = context;
        this.layoutId = layoutId;
        this.itemVariable = itemVariable;
        this.clickListener = clickListener;
        this.partBinders = new RowPartBinder[0];
    }

    /** Rows without a click listener, whose views the part binders fill. */
    public RecipientAdapter(Context context, int layoutId, int itemVariable, RowPartBinder... partBinders) {
        this.context = context;
        this.layoutId = layoutId;
        this.itemVariable = itemVariable;
        this.clickListener = null;
        this.partBinders = partBinders;
    }

    @Override
    public void onLoadFinished(Object result) {
        this.rows = result instanceof RowView ? (RowView) result : null;
        this.cursor = rows == null ? null : new DaoCursor(rows);
        notifyDataSetChanged();
    }

    @Override
    public void onError() {
        this.rows = null;
        this.cursor = null;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        RowView rowView = this.rows;
        return rowView == null || rowView.isClosed() ? 0 : rowView.getCount();
    }

    @Override
    public int getItemViewType(int position) {
        return layoutId;
    }

    @Override
    public ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        BindingRoot binding = null;
        if (view.getTag() instanceof String && ((String) view.getTag()).startsWith("layout/")) {
            binding = BindingInflater.bind(null, view, layoutId);
        }
        RowViewHolder holder = new RowViewHolder(view, binding);
        bindViews(holder, binding);
        return holder;
    }

    /** Sets up a new row's views once (listeners); the row's data is bound by bindData. */
    public void bindViews(RowViewHolder holder, BindingRoot bindingRoot) {
        if (clickListener != null) {
            holder.itemView.setOnClickListener(view -> {
                // The adapter that bound the row and the row's own position: when the rows are
                // one section of a bigger list, another section of the same layout may have made
                // the holder, and the holder's adapter position counts the other sections' rows.
                Object boundBy = holder.itemView.getTag(R.id.row_adapter);
                RecipientAdapter adapter = boundBy instanceof RecipientAdapter ? (RecipientAdapter) boundBy : this;
                Object bound = holder.itemView.getTag(R.id.row_position);
                int position = bound instanceof Integer ? (Integer) bound : holder.getAdapterPosition();
                RowView rowView = adapter.rows;
                if (position >= 0 && rowView != null && adapter.clickListener != null
                        && rowView.moveToPosition(position)) {
                    adapter.clickListener.onItemClick(view, rowView);
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(ListViewHolder holder, int position) {
        RowView rowView = this.rows;
        rowView.moveToPosition(position);
        bindData((RowViewHolder) holder, rowView);
    }

    /** Binds the row (positioned on the holder's row) and the extra variables into the row's views. */
    public void bindData(RowViewHolder holder, RowView rowView) {
        holder.itemView.setTag(R.id.row_data, rowView);
        holder.itemView.setTag(R.id.row_position, rowView.getPosition());
        holder.itemView.setTag(R.id.row_adapter, this);
        for (RowPartBinder partBinder : partBinders) {
            partBinder.bind(holder, rowView);
        }
        BindingRoot binding = holder.binding;
        if (binding == null) {
            return;
        }
        binding.setVariable(itemVariable, rowView);
        for (int i = 0; i < bindings.size(); i++) {
            binding.setVariable(bindings.keyAt(i), bindings.valueAt(i));
        }
        binding.executePendingBindings();
    }
}
