package app.mlite;

import com.ralteria.mlite.common.threadkey.ThreadKey;

/** Tells the observers of the messages table, when the delta's session commits, that a thread's messages were translated. */
public final class ThreadTranslationSignal {
    private ThreadTranslationSignal() {
    }

    public static void send(DeltaTransactionContext context, ThreadKey threadKey) {
        context.session.tableChanged("messages");
    }
}
