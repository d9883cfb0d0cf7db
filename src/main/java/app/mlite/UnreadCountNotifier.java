package app.mlite;

import java.util.Collections;

/** Tells the views of unread marks (the thread list) that the unread state changed. */
public final class UnreadCountNotifier {
    private UnreadCountNotifier() {
    }

    public static void notifyChanged(int reason) {
        Logger.debug("UnreadCountNotifier", "unread state changed, reason=%d", reason);
        TableChangeNotifier.INSTANCE.notifyTablesChanged(Collections.singletonList("threads"));
    }
}
