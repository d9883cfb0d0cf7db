package app.mlite;

import java.util.Collections;

/** Tells the readers of the messages table that it changed. */
public final class MessageChangeNotifier {
    public void notifyChange() {
        TableChangeNotifier.INSTANCE.notifyTablesChanged(Collections.singleton("messages"));
    }
}
