/*
 * Runnable that finishes latency tracking for sent messages. It loads a map from offline threading
 * id to latency marker and looks up the matching messages in the msys database. For each message
 * whose status qualifies and whose marker is "u", it logs an outcome. For statuses other than 4 it
 * also writes a latency update and runs the timeout handler. All writes share one core-database
 * transaction that is ended in a finally block.
 */
package com.ralteria.mlite.splitsync.msys.send.observer;

import android.database.Cursor;
import android.text.TextUtils;
import android.util.Pair;

import app.mlite.Clock;
import app.mlite.CoreDbProvider;
import app.mlite.CursorWrapper;
import app.mlite.DatabaseHelper;
import app.mlite.DatabaseProvider;
import app.mlite.DatabaseTransaction;
import app.mlite.FieldWriter;
import app.mlite.LatencyQuery;
import app.mlite.LatencyStatement;
import app.mlite.Logger;
import app.mlite.LongIdCursorEntry;
import app.mlite.MsysQueryResult;
import app.mlite.MsysSendMessageObserver;
import app.mlite.QueryBuilder;
import app.mlite.Queryable;
import app.mlite.ResultSetCursor;
import app.mlite.SendLatencyLogger;
import app.mlite.SendLatencyTimeoutHandler;
import app.mlite.ServiceLocator;
import app.mlite.Statement;
import app.mlite.ViewQuery;

import com.facebook.msys.mci.CQLResultSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class MsysSendMessageObserverImpl$3 implements Runnable {
    public final MsysSendMessageObserver mObserver;

    public MsysSendMessageObserverImpl$3(MsysSendMessageObserver observer) {
        mObserver = observer;
    }
    
    @Override
    public final void run() {
        // Offline threading id -> latency marker
        Map latencies = new HashMap<>();
        DatabaseHelper helper = DatabaseHelper.getInstance();
        QueryBuilder query = new QueryBuilder();
        // The wrapper is closed on both paths: in the catch before rethrowing, and after the loop
        // on normal exit.
        CursorWrapper wrap = (CursorWrapper) query.wrap((Cursor) helper.query(query));
        try {
            while (wrap.moveToNext()) {
                Cursor cursor = wrap.cursor;
                // Column 1 is the key and column 12 the marker. A repeated key keeps the last
                // marker read.
                latencies.put(cursor.getString(1), cursor.getString(12));
            }
        } catch (Throwable t) {
            if (wrap != null) {
                try {
                    wrap.close();
                } catch (Throwable ignored) {}
            }
            throw t;
        }
        wrap.close();
        // With an empty map nothing more runs: there is no msys query and no transaction.
        boolean empty = latencies.isEmpty();
        String singleId = null;
        if (!empty) {
            ArrayList ids;
            // ViewQuery gets either a single id with a null list, or a list with a null single id.
            // For example, keys {a} give singleId a, while {a, b} give ids [a, b] in map key order
            // and singleId null.
            if (latencies.size() == 1) {
                singleId = (String) latencies.keySet().toArray()[0];
                ids = null;
            } else {
                Set keys = latencies.keySet();
                ids = new ArrayList<>(keys);
            }
            ServiceLocator.getInstance();
            MsysQueryResult queryResult = ServiceLocator.getInstance().msysDatabase.query(new ViewQuery(ids, singleId));
            Pair execute = new Pair<>(queryResult, latencies);
            ServiceLocator.getInstance();
            CoreDbProvider coreDb = CoreDbProvider.instance;
            DatabaseTransaction transaction = DatabaseProvider.beginTransaction(new DatabaseProvider(coreDb));
            try {
                ResultSetCursor messages = (LongIdCursorEntry) execute.first;
                Map map = (Map) execute.second;
                try {
                    while (messages.moveToNext()) {
                        messages.loadRow();
                        CQLResultSet resultSet = messages.resultSet;
                        // Column 2 of each msys row holds the offline threading id used to look up
                        // its marker in the map.
                        String offlineThreadingId = resultSet.getString(messages.getPosition(), 2);
                        messages.loadRow();
                        String latency = (String) map.get(resultSet.getString(messages.getPosition(), 2));
                        // Rows with no map entry are logged at info level and skipped without
                        // writing anything.
                        if (latency == null) {
                            Object[] array = new Object[1];
                            messages.loadRow();
                            array[0] = resultSet.getString(messages.getPosition(), 2);
                            Logger.info("MessageSendEventsDetector", "No latency for offlineThreadingId=[%s]", array);
                            continue;
                        }
                        messages.loadRow();
                        int intValue = resultSet.getInteger(messages.getPosition(), 4);
                        messages.loadRow();
                        long longValue = resultSet.getLong(messages.getPosition(), 1);
                        // Statuses 1 and 5 are skipped, as is any marker other than "u". Example:
                        // status 4 logs outcome "p" with no update. Status 2 logs "m", then
                        // updates the row and runs the timeout handler. Status 1 does nothing.
                        if (intValue != 1 && intValue != 5 && TextUtils.equals(latency, "u")) {
                            long now = Clock.INSTANCE.now();
                            int updateLatency = 0;
                            String outcome;
                            if (intValue != 4) {
                                updateLatency = 1;
                                outcome = "m";
                            } else {
                                outcome = "p";
                            }
                            SendLatencyLogger.logLatency(transaction, offlineThreadingId, now, outcome);
                            if (updateLatency != 0) {
                                // Binds now at 0, the row's column-1 long at 1, and the offline
                                // threading id at 2.
                                Statement statement = (LatencyStatement) transaction.compileForWrite(new LatencyQuery()).build();
                                Long nowValue = now;
                                FieldWriter writer = statement.writer;
                                writer.bindLong(0, nowValue);
                                writer.bindLong(1, longValue);
                                writer.bindString(2, offlineThreadingId);
                                statement.execute();
                                // Called once per updated row, with the same false argument that
                                // the scheduled timeout runnable passes.
                                SendLatencyTimeoutHandler.INSTANCE.handleTimeouts(false);
                            }
                        }
                    }
                } finally {
                    // The msys cursor is closed even when a row throws, and before the transaction
                    // is ended.
                    messages.close();
                }
                // Reached only if every row was processed. Otherwise end() runs without success
                // being set.
                transaction.setSuccessful();
            } finally {
                transaction.end();
            }
            return;
        }
    }
}
