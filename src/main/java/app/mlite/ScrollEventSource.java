package app.mlite;

import androidx.recyclerview.widget.RecyclerView;

/** The scroll states of the thread list, passed on to the scroll-jank callback once it is set. */
public final class ScrollEventSource extends RecyclerView.OnScrollListener {
    public final ScrollSetup setup;

    public ScrollEventSource(ScrollSetup setup) {
        this.setup = setup;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        ScrollJankCallback callback = setup.callback;
        if (callback != null) {
            callback.onScrollStateChanged(newState);
        }
    }
}
