/*
 * Runnable that applies a server-assigned otid to a pending send. Within one core-database
 * transaction it updates the send-state registry and rewrites the stored row from the old offline
 * threading id to the new otid, logging when the rewrite fails. For some message types it emits an
 * app-state event, then queues MsysSendMessageObserverImpl$3 on the observer's executor. The
 * transaction is marked successful only if every step completes without throwing.
 */
package com.ralteria.mlite.splitsync.msys.send.observer;

import android.database.sqlite.SQLiteConstraintException;

import app.mlite.AppStateEventTypeB;
import app.mlite.AppStateEventTypeC;
import app.mlite.AppStateEventTypeD;
import app.mlite.AppStateLogger;
import app.mlite.Clock;
import app.mlite.CoreDbProvider;
import app.mlite.DatabaseProvider;
import app.mlite.DatabaseTransaction;
import app.mlite.FieldWriter;
import app.mlite.LogBuffer;
import app.mlite.Logger;
import app.mlite.MsysSendMessageObserver;
import app.mlite.OtidReplaceQuery;
import app.mlite.OtidReplaceStatement;
import app.mlite.PendingSend;
import app.mlite.SendStateRegistry;
import app.mlite.SendStateRegistryHolder;
import app.mlite.ServerThreadKey;
import app.mlite.ServiceLocator;
import app.mlite.Statement;
import app.mlite.ThreadKeyConverter;
import app.mlite.ThreadType;

import com.facebook.common.stringformat.StringFormatUtil;
import com.ralteria.mlite.common.threadkey.ThreadKey;

public final class MsysSendMessageObserverImpl$2 implements Runnable {
    public final MsysSendMessageObserver mObserver;
    public final PendingSend sendStateInfo;
    public final String serverBackedAssignedOtid;

    public MsysSendMessageObserverImpl$2(MsysSendMessageObserver observer, PendingSend pendingSend, String otid) {
        mObserver = observer;
        sendStateInfo = pendingSend;
        serverBackedAssignedOtid = otid;
    }
    
    @Override
    public final void run() {
        PendingSend pendingSend = sendStateInfo;
        ThreadKey key = pendingSend.threadKey;
        ServerThreadKey serverKey = ThreadKeyConverter.toServerKey(key);
        ServiceLocator.getInstance();
        CoreDbProvider coreDb = CoreDbProvider.instance;
        DatabaseTransaction transaction = DatabaseProvider.beginTransaction(new DatabaseProvider(coreDb));
        try {
            MsysSendMessageObserver observer = mObserver;
            String otid = serverBackedAssignedOtid;
            long now = Clock.INSTANCE.now();
            SendStateRegistry registry = SendStateRegistryHolder.INSTANCE;
            String offlineThreadingId = pendingSend.offlineThreadingId;
            // The in-memory registry is updated before the database row. If the row update then
            // changes nothing or hits a constraint, the registry already holds the new otid and
            // this code does not revert it.
            registry.replaceOtid(offlineThreadingId, otid, serverKey);
            // Labeled block: breaking out skips the warning. The warning runs only when the update
            // completes and changes zero rows.
            replaceOtid: {
                long result;
                try {
                    Statement statement = (OtidReplaceStatement) transaction.compileForWrite(new OtidReplaceQuery()).build();
                    Long nowValue = now;
                    FieldWriter writer = statement.writer;
                    // Index 0 gets the current time, index 1 the new otid, and index 2 the old
                    // offline threading id.
                    writer.bindLong(0, nowValue);
                    writer.bindString(1, otid);
                    writer.bindString(2, offlineThreadingId);
                    result = statement.executeUpdateDelete();
                    if (result > 0L) {
                        break replaceOtid;
                    }
                } catch (SQLiteConstraintException e) {
                    Logger.error("MsysSendLatencyLogger", e, "reportSendStart failed with exception, %s, %s", otid, offlineThreadingId);
                    break replaceOtid;
                }
                // Example: replacing abc with xyz when zero rows change yields "reportSendStart
                // failed to replace abc with xyz, result=0", which goes to both the warn log and
                // the log buffer.
                String formatStrLocaleSafe = StringFormatUtil.formatStrLocaleSafe("reportSendStart failed to replace %s with %s, result=%d",
                        new Object[]{offlineThreadingId, otid, Long.valueOf(result)});
                Logger.warn("MsysSendLatencyLogger", formatStrLocaleSafe);
                LogBuffer.addLogEntry(formatStrLocaleSafe);
            }
            int messageType = pendingSend.messageType;
            // Only message types 3, 6 and 9 emit the event. The thread type is checked one-to-one
            // first, then group, otherwise UNKNOWN. attachment_count is always 1 and id is an
            // empty string.
            if (messageType == 3 || messageType == 6 || messageType == 9) {
                AppStateEventTypeB event = AppStateLogger.create(pendingSend.trackingKey, key.toString());
                AppStateEventTypeD extra = new AppStateEventTypeD();
                extra.put("type", key.isOneToOne() ? ThreadType.ONE_TO_ONE : key.isGroup() ? ThreadType.GROUP : ThreadType.UNKNOWN);
                Long attachmentCount = 1L;
                AppStateEventTypeC fields = new AppStateEventTypeC();
                fields.putString("optimistic_client_id", otid);
                fields.putLong("attachment_count", attachmentCount);
                fields.putString("id", "");
                AppStateLogger.log(event, extra, fields);
            }
            Logger.debug("MsysSendMessageObserverImpl", "Replaced otid [%s] with [%s]", offlineThreadingId, otid);
            // $3 is handed to the executor before setSuccessful is called here. Whether it sees
            // these changes depends on when the executor runs it.
            observer.executor.execute(new MsysSendMessageObserverImpl$3(observer));
            transaction.setSuccessful();
        } finally {
            transaction.end();
        }
    }
}
