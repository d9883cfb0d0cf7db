package app.mlite;

import android.view.ViewGroup;

/** The thread list FAB plugin as the plugin registry builds it: its id and its implementation part. */
public final class ThreadListFabState {
    public final String id;
    public final ThreadListFabImpl impl;

    public ThreadListFabState(String id, ViewGroup container) {
        this.id = id;
        this.impl = new ThreadListFabImpl(container, new ExperienceTrace());
    }
}
