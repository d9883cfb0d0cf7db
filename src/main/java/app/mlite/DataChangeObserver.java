package app.mlite;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView adapter observer with one method for the contact list: onDataChanged is called
 * whenever the adapter's data changes.
 */
public abstract class DataChangeObserver extends RecyclerView.AdapterDataObserver {
    public void onDataChanged() {
    }

    @Override
    public final void onChanged() {
        onDataChanged();
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        onDataChanged();
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        onDataChanged();
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        onDataChanged();
    }

    @Override
    public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        onDataChanged();
    }
}
