package app.mlite;

import android.content.Context;

/** A click on a thread row of the list: the row and what opens its thread. */
public final class ThreadClickData implements ThreadListHost {
    public final Context context;
    public final TimedRow cursor;
    public final ThreadClickHandler clickHandler;
    public final ThreadRouter router;
    public final FragmentController fragmentManager;

    public ThreadClickData(Context context, TimedRow cursor, ThreadClickHandler clickHandler, ThreadRouter router,
            FragmentController fragmentManager) {
        this.context = context;
        this.cursor = cursor;
        this.clickHandler = clickHandler;
        this.router = router;
        this.fragmentManager = fragmentManager;
    }
}
