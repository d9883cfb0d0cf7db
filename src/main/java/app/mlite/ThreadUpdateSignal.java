package app.mlite;

import com.ralteria.mlite.common.threadkey.ThreadKey;

/** Tells the observers of the threads table, when the delta's session commits, that a thread's row changed. */
public final class ThreadUpdateSignal {
    private ThreadUpdateSignal() {
    }

    public static void send(DeltaTransactionContext context, ThreadKey threadKey) {
        context.session.tableChanged("threads");
    }
}
