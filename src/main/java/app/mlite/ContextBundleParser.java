package app.mlite;

import android.os.Bundle;

/** Reads a feedback context back from its bundle by the type saved under "key_type". */
public final class ContextBundleParser {
    private ContextBundleParser() {
    }

    /** A thread context when the bundle is one with its thread key; otherwise unsupported. */
    public static ContextBundle parse(Bundle bundle) {
        if (bundle == null) {
            return new UnsupportedFeedbackContext(new Bundle(), -1);
        }
        int type = bundle.getInt("key_type", -1);
        if (type == FeedbackContextBuilder.TYPE_THREAD && bundle.containsKey("key_thread_key")) {
            return new FeedbackContextBuilder(bundle);
        }
        return new UnsupportedFeedbackContext(bundle, type);
    }
}
