package app.mlite;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView adapter observer under the short method name the contact list uses: A01 is called
 * whenever the adapter's data changes.
 */
public abstract class _0GO extends RecyclerView.AdapterDataObserver {
    public void A01() {
    }

    @Override
    public final void onChanged() {
        A01();
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        A01();
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        A01();
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        A01();
    }

    @Override
    public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        A01();
    }
}
