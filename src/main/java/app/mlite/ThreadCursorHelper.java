package app.mlite;

import com.ralteria.mlite.common.threadkey.ThreadKey;

/** Reads of a thread row that more than one click path needs. */
public final class ThreadCursorHelper {
    private ThreadCursorHelper() {
    }

    /** Whether the row's thread is a carrier messaging (SMS) thread. */
    public static boolean isCarrierMessagingEnabled(TimedRow row) {
        return new ThreadKey(row.getThreadKey()).isCarrierMessaging();
    }
}
