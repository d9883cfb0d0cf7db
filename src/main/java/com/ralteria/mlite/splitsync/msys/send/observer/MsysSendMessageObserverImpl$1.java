/*
 * Runnable that records the start of a message send. Inside one core-database transaction it
 * notifies the shared send-state registry. When the thread key converts to a server key, it also
 * writes a send-state row and posts the latency timeout runnable to the main thread. The
 * transaction is marked successful only after every step completes, and the finally block ends it
 * either way.
 */
package com.ralteria.mlite.splitsync.msys.send.observer;

import app.mlite.Clock;
import app.mlite.CoreDbProvider;
import app.mlite.DatabaseProvider;
import app.mlite.DatabaseTransaction;
import app.mlite.FieldWriter;
import app.mlite.MainThreadHandler;
import app.mlite.MessageTypeCodes;
import app.mlite.MsysSendLatencyTimeouts;
import app.mlite.MsysSendMessageObserver;
import app.mlite.PendingSend;
import app.mlite.RunnableTimeoutProvider;
import app.mlite.SendLatencyLogger;
import app.mlite.SendLatencyTracker;
import app.mlite.SendStateRegistryHolder;
import app.mlite.SendStateUpdate;
import app.mlite.SendStateUpdateQuery;
import app.mlite.ServerThreadKey;
import app.mlite.ServiceLocator;
import app.mlite.Statement;
import app.mlite.ThreadKeyConverter;

import com.ralteria.mlite.common.threadkey.ThreadKey;

public final class MsysSendMessageObserverImpl$1 implements Runnable {
    public final MsysSendMessageObserver mObserver;
    public final PendingSend sendingMessage;

    public MsysSendMessageObserverImpl$1(MsysSendMessageObserver observer, PendingSend pendingSend) {
        mObserver = observer;
        sendingMessage = pendingSend;
    }
    
    @Override 
    public final void run() {
        PendingSend pendingSend = sendingMessage;
        // toServerKey can return null. In that case only the registry is notified, and no
        // send-state row or timeout is written.
        ServerThreadKey serverKey = ThreadKeyConverter.toServerKey(pendingSend.threadKey);
        ServiceLocator.getInstance();
        CoreDbProvider coreDb = CoreDbProvider.instance;
        DatabaseTransaction transaction = DatabaseProvider.beginTransaction(new DatabaseProvider(coreDb));
        try {
            SendStateRegistryHolder.INSTANCE.onSend(pendingSend);
            if (serverKey != null) {
                String messageTypeCode = MessageTypeCodes.messageTypeCode(pendingSend.messageType, pendingSend.payload);
                String offlineThreadingId = pendingSend.offlineThreadingId;
                ThreadKey threadKey = serverKey.threadKey;
                String threadKeyString = threadKey.getServerId();
                boolean isGroup = threadKey.isGroup();
                long timestamp = pendingSend.timestamp;
                // The row write and the timeout posting are serialized on the SendLatencyLogger
                // class lock, so they cannot interleave with other code that locks the same class.
                synchronized (SendLatencyLogger.class) {
                    Statement statement = (SendStateUpdate) transaction.compile(new SendStateUpdateQuery()).build();
                    FieldWriter writer = statement.writer;
                    // Parameters are bound by index, not in order: 0 is the otid, 1 the type code,
                    // 2 the server id, 3 is "g" for group threads and "c" otherwise, 4 the current
                    // latency, 5 true, 6 the send timestamp, 7 null, and 8 the marker "u". Any
                    // reordering of the query's parameters must be mirrored here.
                    writer.bindString(0, offlineThreadingId);
                    writer.bindString(1, messageTypeCode);
                    writer.bindString(2, threadKeyString);
                    writer.bindString(3, isGroup ? "g" : "c");
                    writer.bindLong(6, timestamp);
                    writer.bindNull(7);
                    writer.bindLong(4, SendLatencyTracker.getInstance().currentLatency());
                    writer.bindBoolean(5, true);
                    // This is the same "u" literal that MsysSendMessageObserverImpl$3 checks
                    // before it logs a latency outcome.
                    writer.bindString(8, "u");
                    statement.execute();
                    // Schedule the timeout runnable on the main thread
                    RunnableTimeoutProvider timeout = MsysSendLatencyTimeouts.TIMEOUT;
                    // The runnable is posted while still inside the transaction and the class
                    // lock. The delay is whatever getTimeoutMs returns for the shared TIMEOUT
                    // provider.
                    MainThreadHandler.HANDLER.postDelayed(timeout.runnable, timeout.getTimeoutMs());
                }
            }
            // This is skipped if anything above throws, so end() in the finally block closes the
            // transaction without it having been marked successful.
            transaction.setSuccessful();
        } finally {
            transaction.end();
        }
    }
}
