/*
 * Joins two ListAdapterBase parts into one list. Positions below the first part's current count
 * belong to the first part; the rest belong to the second part, shifted down by that count. Counts
 * are read fresh on every call. The only cached state is the map from view type to part, which
 * getItemViewType fills and onCreateViewHolder reads. Change events from each part are sent on
 * with that part's offset added.
 */
package app.mlite;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows the rows of one adapter followed by the rows of another. View types pass through
 * unchanged (they are layout ids), so each type is created by the adapter that reported it.
 */
public final class CombinedAdapter extends ListAdapterBase {
    public final ListAdapterBase first;
    public final ListAdapterBase second;
    /** The two parts, in the order they are shown. */
    public final ListAdapterBase[] children;
    /**
     * A view type that both parts report maps to whichever part reported it most recently.
     */
    private final SparseArray<ListAdapterBase> ownerOfType = new SparseArray<>();

    public CombinedAdapter(ListAdapterBase first, ListAdapterBase second) {
        this.first = first;
        this.second = second;
        this.children = new ListAdapterBase[]{first, second};
        // Each part gets its own Forwarder, so every forwarded event knows which offset to add.
        first.registerAdapterDataObserver(new Forwarder(first));
        second.registerAdapterDataObserver(new Forwarder(second));
    }

    private int offsetOf(ListAdapterBase adapter) {
        // The second part starts right after the first part's rows: with 3 rows in the first part,
        // the second part's position 0 is combined position 3.
        return adapter == first ? 0 : first.getItemCount();
    }

    /** Tells which part shows the position (index into children) and its position there. */
    public void traverse(TraversalResult result, int position) {
        int firstCount = first.getItemCount();
        // With 3 rows in the first part, position 5 gives index 1 and offset 2, and position 2
        // gives index 0 and offset 2.
        result.index = position < firstCount ? 0 : 1;
        result.offset = position < firstCount ? position : position - firstCount;
    }

    @Override
    public int getItemCount() {
        return first.getItemCount() + second.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        int firstCount = first.getItemCount();
        ListAdapterBase adapter = position < firstCount ? first : second;
        int type = adapter.getItemViewType(position < firstCount ? position : position - firstCount);
        // RecyclerView asks for a position's type before it creates a holder for that type, so the
        // owner is recorded here for onCreateViewHolder to use.
        ownerOfType.put(type, adapter);
        return type;
    }

    @Override
    public long getItemId(int position) {
        int firstCount = first.getItemCount();
        return position < firstCount ? first.getItemId(position) : second.getItemId(position - firstCount);
    }

    @Override
    public ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListAdapterBase adapter = ownerOfType.get(viewType);
        // A type that has not been recorded yet goes to the second part.
        return (adapter != null ? adapter : second).onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ListViewHolder holder, int position) {
        int firstCount = first.getItemCount();
        if (position < firstCount) {
            // Binding is routed by position, not by the recorded owner of the type.
            first.onBindViewHolder(holder, position);
        } else {
            second.onBindViewHolder(holder, position - firstCount);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Both parts are attached and detached together, so each one sees the same RecyclerView.
        first.onAttachedToRecyclerView(recyclerView);
        second.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        first.onDetachedFromRecyclerView(recyclerView);
        second.onDetachedFromRecyclerView(recyclerView);
    }

    /** Passes a change of one part on with the part's offset. */
    private final class Forwarder extends RecyclerView.AdapterDataObserver {
        private final ListAdapterBase part;

        Forwarder(ListAdapterBase part) {
            this.part = part;
        }

        @Override
        public void onChanged() {
            // A full change in either part refreshes the whole combined list.
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(offsetOf(part) + positionStart, itemCount);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(offsetOf(part) + positionStart, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(offsetOf(part) + positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // A move is passed on as a full refresh rather than as a shifted move.
            notifyDataSetChanged();
        }
    }
}
