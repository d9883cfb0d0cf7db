package app.mlite;

import com.ralteria.mlite.common.threadkey.ThreadKey;

/** Turns the app's thread keys into the keys that the server knows. */
public final class ThreadKeyConverter {
    private ThreadKeyConverter() {
    }

    /** The server key of the thread, or null for a local group that the server does not know yet. */
    public static ServerThreadKey toServerKey(ThreadKey threadKey) {
        if (threadKey == null || threadKey.isLocalGroup()) {
            return null;
        }
        return new ServerThreadKey(threadKey);
    }
}
