package app.mlite;

import android.os.Bundle;

/** The feedback context of a thread: its arguments hold the thread key under "key_thread_key". */
public final class FeedbackContextBuilder extends ContextBundle {
    public static final int TYPE_THREAD = 1;

    public FeedbackContextBuilder(Bundle args) {
        super(args, TYPE_THREAD);
    }
}
