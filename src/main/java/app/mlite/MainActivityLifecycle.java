package app.mlite;

import android.content.Context;

/** The main screen's lifecycle as its plugins see it. */
public final class MainActivityLifecycle {
    public final MainLifecycleDispatcher dispatcher;

    public MainActivityLifecycle(Context context) {
        this.dispatcher = new MainLifecycleDispatcher(context);
    }
}
