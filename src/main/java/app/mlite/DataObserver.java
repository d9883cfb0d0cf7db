/*
 * Turns every RecyclerView adapter change callback into one call of the same Runnable and drops
 * the positions and counts. The action must read what it needs from the adapter itself.
 */
package app.mlite;

import androidx.recyclerview.widget.RecyclerView;

/** Runs the given action whenever the rows of the observed adapter change. */
public final class DataObserver extends RecyclerView.AdapterDataObserver {
    public final Runnable onChange;

    public DataObserver(Runnable onChange) {
        this.onChange = onChange;
    }

    @Override
    public void onChanged() {
        onChange.run();
    }

    /**
     * The base class sends the payload form of this callback here, so changes that carry a payload
     * also run the action.
     */
    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        onChange.run();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        onChange.run();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        onChange.run();
    }

    /**
     * A move runs the action just as a change, insert or removal does.
     */
    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        onChange.run();
    }
}
