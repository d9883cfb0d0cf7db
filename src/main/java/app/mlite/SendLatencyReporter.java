/*
 * Reads each row of the send_latency query inside one transaction on db, logs latency analytics,
 * updates power metrics through the experience dispatcher, and deletes the handled rows.
 * purgeLatencyRecords is the entry point; experienceRef caches the experience registry across rows
 * and calls. Ids of handled rows are collected in one cursor pass and deleted after the cursor
 * closes. The transaction is marked successful only after every delete. If any step throws,
 * setTransactionSuccessful is skipped and endTransaction rolls back what that transaction holds.
 */
package app.mlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralteria.mlite.syncpre.latency.analytics.MessageSendFailureAnalytics$1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Class for reporting message send latency data that has been collected from the database.
 */
public final class SendLatencyReporter {
    /**
     * Read once per call, and only when the query returns rows; sets how long incomplete sends are
     * kept.
     */
    public final TimeoutSource timeoutSource;
    /**
     * When true, a u, m or g row with no delivered timestamp in column 11 counts as incomplete.
     */
    public final boolean trackOffline;
    public final int syncEngine; // required for logging
    /**
     * Filled with the experience registry on the first row processed, then reused for later rows
     * and calls.
     */
    public final ExperienceHolder experienceRef = new ExperienceHolder();

    public SendLatencyReporter(TimeoutSource timeoutSource, boolean trackOffline, int syncEngine) {
        this.timeoutSource = timeoutSource;
        this.trackOffline = trackOffline;
        this.syncEngine = syncEngine;
    }

    /**
     * Reports latency data to analytics and deletes the reported rows.
     * Unless logIncomplete is set, rows of sends that have not completed
     * and have not timed out yet are kept.
     */
    public final void purgeLatencyRecords(boolean logIncomplete) {
        Initializer.init();
        DatabaseSource databaseSource = DatabaseProvider.instance;
        SQLiteDatabase db = databaseSource.getDatabase();
        db.beginTransaction();
        try {
            // Iterate over all rows in the table
            QueryRunner queryRunner = QueryRunner.get();
            SendLatencyQuery query = new SendLatencyQuery();
            List<String> messagesToPurge;
            QueryResultCursor results = query.wrapCursor(queryRunner.runQuery(query));
            try {
                // An empty result deletes nothing, never reads the timeout, and still marks the
                // transaction successful.
                if (!results.moveToFirst()) {
                    // nothing to purge
                    messagesToPurge = Collections.emptyList();
                } else {
                    // Read once, so every row in this pass is judged against the same window.
                    long timeoutMillis = timeoutSource.getTimeoutMillis();
                    messagesToPurge = new ArrayList<>();
                    do {
                        Cursor cursor = results.cursor;
                        // When logIncomplete is true, this check is skipped and every row is
                        // handled and purged.
                        if (!logIncomplete) {
                            String messageType = cursor.getString(2);
                            // Incomplete means type i, v, a or f, or outcome f, or outcome u, m or
                            // g lacking an ack (column 8) or sent time (column 9), or a delivered
                            // time when trackOffline. Example: type t, outcome m, ack 0 is
                            // incomplete.
                            boolean isIncomplete = messageType.equals("i")
                                    || messageType.equals("v")
                                    || messageType.equals("a")
                                    || messageType.equals("f")
                                    || "f".equals(cursor.getString(12))
                                    || (("u".equals(cursor.getString(12))
                                            || "m".equals(cursor.getString(12))
                                            || "g".equals(cursor.getString(12)))
                                            && ((trackOffline && cursor.getLong(11) == 0)
                                            || cursor.getLong(9) == 0
                                            || cursor.getLong(8) == 0));
                            if (isIncomplete) {
                                long uiSendTimestamp = cursor.getLong(6);
                                long now = Clock.INSTANCE.now();
                                // Example: timeout 60000, now 1000000, ui send 950000 is above
                                // 940000 and not in the future, so the row is kept. At 930000 it
                                // is handled and purged, as is a future timestamp.
                                boolean isWithinTimeout = uiSendTimestamp > now - timeoutMillis;
                                boolean isInFuture = uiSendTimestamp > now;
                                // Keep rows of sends that can still complete.
                                if (isWithinTimeout && !isInFuture) {
                                    // In a do-while, continue jumps to moveToNext, so the row is
                                    // not logged, not counted for experience, not purged.
                                    continue;
                                }
                            }
                        }

                        // Only rows with both send timestamps are logged.
                        if (cursor.getLong(6) > 0 && cursor.getLong(7) > 0) {
                            String cid = cursor.getString(1);
                            String messageType = cursor.getString(2);
                            String threadFbid = cursor.getString(3);
                            String threadType = cursor.getString(4);
                            boolean sameConnection = cursor.getInt(5) != 0;
                            String outcome = cursor.getString(12);
                            long uiSendTimestamp = cursor.getLong(6);
                            long sendStartTimestamp = cursor.getLong(7);
                            // A zero timestamp is reported as -2, here and for the next three
                            // fields.
                            long sendAckTimestamp = (cursor.getLong(8) == 0) ? -2 : cursor.getLong(8);
                            long sentTimestamp = (cursor.getLong(9) == 0) ? -2 : cursor.getLong(9);
                            long serverSentTimestampTemporary =
                                    (cursor.getLong(10) == 0) ? -2 : cursor.getLong(10);
                            long deliveredTimestampTemporary =
                                    (cursor.getLong(11) == 0) ? -2 : cursor.getLong(11);
                            final int si = syncEngine;
                            AnalyticsEvent analyticsEvent = AnalyticsFactory.create(LatencyLogHolder.latencyLog);

                            boolean isFailure = false;
                            // Outcomes u, f, p and e count as failures; the warning is written
                            // even when the event is disabled.
                            if ("u".equals(outcome) || "f".equals(outcome) || "p".equals(outcome)
                                    || "e".equals(outcome)) {
                                isFailure = true;
                                AppLog.warn("MessageLatencyAnalytics", "Send failure, %s, %s, %s, %s",
                                        cid, threadFbid, messageType, outcome);
                            }
                            // Fields, the failure task and the log call all depend on the event
                            // being enabled.
                            if (analyticsEvent.isEnabled()) {
                                analyticsEvent.putString("offline_threading_id", cid);
                                analyticsEvent.putString("message_type", messageType);
                                analyticsEvent.putString("thread_fbid", threadFbid);
                                analyticsEvent.putString("thread_type", threadType);
                                analyticsEvent.putBoolean("same_connection", sameConnection);
                                analyticsEvent.putString("outcome", outcome);
                                analyticsEvent.putLong("ui_send_timestamp", uiSendTimestamp);
                                analyticsEvent.putLong("send_start_timestamp", sendStartTimestamp);
                                analyticsEvent.putLong("send_ack_timestamp", sendAckTimestamp);
                                analyticsEvent.putLong("sent_timestamp", sentTimestamp);
                                analyticsEvent.putLong("server_sent_timestamp", serverSentTimestampTemporary);
                                analyticsEvent.putLong("delivered_timestamp", deliveredTimestampTemporary);
                                analyticsEvent.putLong("timeout_ms", timeoutMillis);
                                analyticsEvent.putLong("sync_engine", si);
                                if (isFailure) {
                                    Initializer.init();
                                    // While feature 64 is on, only the first failure with
                                    // analyticsLogged still false submits
                                    // MessageSendFailureAnalytics$1; the flag is set before
                                    // submission, so later failures skip it.
                                    if (ComposerFeatureFlags.getBoolean(64, false)
                                            && !AnalyticsFlags.analyticsLogged) {
                                        AnalyticsFlags.analyticsLogged = true;
                                        AnalyticsExecutor.instance.execute(new MessageSendFailureAnalytics$1(
                                                cid, threadFbid, messageType, outcome, uiSendTimestamp));
                                    }
                                }
                                analyticsEvent.log();
                            }
                        }

                        // Metrics for sending experiences
                        ExperienceHolder experienceHolder = experienceRef;
                        // These columns are read again because this step runs for every handled
                        // row, not only logged ones.
                        long uiSendTimestamp = cursor.getLong(6);
                        long sendAckTimestamp = (cursor.getLong(8) == 0) ? -2 : cursor.getLong(8);
                        boolean sameConnection = cursor.getInt(5) != 0;
                        String outcome = cursor.getString(12);
                        String messageType = cursor.getString(2);
                        ExperienceRegistryHolder experienceRegistryHolder = experienceHolder.registry;
                        // The registry lookup runs only on the first row processed by this
                        // reporter.
                        if (experienceRegistryHolder == null) {
                            ExperienceSpec experienceSpec = (ExperienceSpec) PluginRegistry.get(
                                    "com_facebook_mlite_syncpre_plugins_interfaces_dispatch_MLiteExperienceInterfaceSpec",
                                    "MLiteExperienceRegistry", new Object[0]);
                            experienceRegistryHolder = new ExperienceRegistryHolder(experienceSpec);
                            experienceHolder.registry = experienceRegistryHolder;
                        }
                        ExperienceDispatcher dispatcher = experienceRegistryHolder.experience.dispatcher;
                        AtomicInteger callCount = PluginRegistry.callCount;
                        // Incremented once per row, and a second time when the dispatcher is
                        // enabled.
                        callCount.getAndIncrement();
                        ExperienceTracer tracer = dispatcher.tracer;
                        tracer.start("mlite.syncpre.dispatch.MLiteExperienceInterfaceSpec",
                                "logOnMessageSendComplete");
                        try {
                            if (ExperienceDispatcher.isEnabled(dispatcher)) {
                                callCount.getAndIncrement();
                                tracer.start(
                                        "mlite.analytics.logging.power.experience.experience.MLiteExperienceAnalyticsImplementation",
                                        "mlite.syncpre.dispatch.MLiteExperienceInterfaceSpec",
                                        "logOnMessageSendComplete");
                                try {
                                    // Only outcome m, same connection, type t sends add to power
                                    // state. Example: ui 1000 and ack 1250 add 250 to the latency
                                    // sum and 1 to the count.
                                    if (outcome.equals("m") && sameConnection && messageType.equals("t")) {
                                        PowerMetrics pm = PowerMetrics.instance;
                                        // Locking pm keeps the count and sum updated together for
                                        // other holders of that lock.
                                        synchronized (pm) {
                                            PowerState state = pm.state;
                                            state.numMessagesSent++;
                                            state.sendLatencySum += sendAckTimestamp - uiSendTimestamp;
                                        }
                                    }
                                } finally {
                                    tracer.end();
                                }
                            }
                        } finally {
                            // Runs for the outer start whether the dispatcher was disabled,
                            // enabled, or threw.
                            tracer.abort();
                        }
                        // Column 1 is the offline threading id, the key the delete matches on.
                        messagesToPurge.add(cursor.getString(1));
                    } while (results.moveToNext());
                }
            } finally {
                // The cursor is closed before any delete runs.
                results.close();
            }
            Initializer.init();
            // Purge the reported rows.
            for (String cid : messagesToPurge) {
                // Each delete removes every row with that id; a repeated id matches nothing the
                // second time.
                databaseSource.getDatabase().delete("send_latency", "offline_threading_id = ?", new String[]{cid});
            }
            // Reached only when all reads, analytics calls and deletes finished without throwing.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
