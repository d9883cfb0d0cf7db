/*
 * Runs the sync job state machine on the manager's handler thread. Each numbered message reports
 * an event, such as a handled procedure, a push, the job or service starting or stopping, a work
 * timeout or a ping timeout, and updates MLiteSyncJobManager and IncomingQueueState. Most cases
 * return after changing flags or arming the 15 s work timeout. Cases 8, 9 and 11, and case 6 when
 * no work is left, break to a shared tail that reschedules the job, cancels timeouts, finishes the
 * job and stops the push service. Analytics events come from SyncProtocolLogger, which returns
 * null when logging is off.
 */
package app.mlite;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.ralteria.mlite.jobscheduler.LitePersistableBundle;
import com.ralteria.mlite.notify.ThreadPicLiteJob;
import com.ralteria.mlite.syncjob.MLitePushNotificationService;
import com.ralteria.mlite.syncjob.MLiteSyncJob;

public final class SyncJobHandler extends Handler {
    public final MLiteSyncJobManager manager;

    public SyncJobHandler(MLiteSyncJobManager mLiteSyncJobManager, Looper looper) {
        super(looper);
        this.manager = mLiteSyncJobManager;
    }

    @Override
    public final void handleMessage(Message message) {
        Context context;
        MLiteSyncJobManager mLiteSyncJobManager;
        // Delay handed to scheduleJob in the tail; only cases 6 and 9 set it, together with
        // reschedule.
        long j = 0L;
        boolean reschedule = false;
        int i = message.what;
        String str;
        switch (i) {
            case 1:
                MLiteSyncJobManager mLiteSyncJobManager2 = this.manager;
                int i2 = message.arg1;
                String str2 = (String) message.obj;
                boolean z = false;
                // The negation of the foreground field; the events below record this value as
                // foreground.
                boolean z2 = !mLiteSyncJobManager2.foreground;
                boolean z3 = mLiteSyncJobManager2.outgoingExpected;
                boolean z4 = mLiteSyncJobManager2.incomingExpected;
                // A handled procedure counts as unexpected when the foreground field is true and
                // neither outgoing nor incoming work was expected.
                if (!z2 && !z3 && !z4) {
                    z = true;
                }
                // loggingEnabled starts true and is cleared here, so the first handled procedure
                // is always logged and later ones only when unexpected.
                if (SyncProtocolLogger.loggingEnabled || z) {
                    SyncProtocolLogger.loggingEnabled = false;
                    Logger.logDebugWithThreeArgs("MLiteSyncJobManagerAnalytics", "Procedure handled: wasUnexpected %b, storedProcedureId %d, procedureKey %s", Boolean.valueOf(z), Integer.valueOf(i2), str2);
                    AnalyticsEvent2 A002 = SyncProtocolLogger.startEvent("STORED_PROCEDURE_HANDLED");
                    if (A002 != null) {
                        if (SyncProtocolLogger.loggingEnabled) {
                            long j2 = SyncProtocolLogger.lastPushTime;
                            if (j2 > 0) {
                                A002.addNumber("stored_procedure_delay", SystemClock.elapsedRealtime() - j2);
                            }
                        }
                        A002.addBoolean("outgoing_work_expected", z3);
                        A002.addBoolean("probably_have_incoming", z4);
                        A002.addNumber("stored_procedure_id", i2);
                        A002.addString("stored_procedure_key", str2);
                        A002.addBoolean("foreground", z2);
                        A002.log();
                    }
                }
                if (!z3) {
                    mLiteSyncJobManager2.incomingExpected = true;
                }
                // A delay of 0 means the next scheduleJob call asks for the configured minimum
                // after clamping.
                mLiteSyncJobManager2.delay = 0L;
                IncomingQueueState incomingQueueState = mLiteSyncJobManager2.incomingQueue;
                // procedureHandled makes the next work timeout treat the queue as probably empty;
                // any ping in flight is no longer needed, so it and its timeout message 9 are
                // cancelled.
                incomingQueueState.procedureHandled = true;
                if (incomingQueueState.pingPending) {
                    incomingQueueState.pingPending = false;
                    incomingQueueState.manager.handler.removeMessages(9);
                }
                MLiteSyncJobManager.scheduleTimeout(mLiteSyncJobManager2);
                return;
            case 2:
                MLiteSyncJobManager mLiteSyncJobManager3 = this.manager;
                // Starting the service can throw IllegalStateException, which is logged here and
                // not rethrown.
                if (!mLiteSyncJobManager3.stopped) {
                    try {
                        context = AppContextProvider.getContext();
                        ActivityLauncher.startServiceFromIntent(new Intent(context, MLitePushNotificationService.class), context);
                    } catch (IllegalStateException e) {
                        Logger.logErrorWithThrowable("MLitePushNotificationService", "Could not start push notification service", e);
                        MLiteSyncJob.isRunning();
                    }
                }
                // A push means new incoming data, so procedureHandled is cleared and the queue no
                // longer counts as empty until another procedure is handled.
                SyncProtocolLogger.lastPushTime = SystemClock.elapsedRealtime();
                mLiteSyncJobManager3.incomingExpected = true;
                IncomingQueueState incomingQueueState2 = mLiteSyncJobManager3.incomingQueue;
                incomingQueueState2.procedureHandled = false;
                // A pending ping is cancelled here only if it has already succeeded.
                if (incomingQueueState2.pingPending && incomingQueueState2.pingSucceeded && incomingQueueState2.pingPending) {
                    incomingQueueState2.pingPending = false;
                    incomingQueueState2.manager.handler.removeMessages(9);
                }
                mLiteSyncJobManager3.delay = 0L;
                MLiteSyncJobManager.scheduleTimeout(mLiteSyncJobManager3);
                return;
            case 3:
                MLiteSyncJobManager mLiteSyncJobManager4 = this.manager;
                // Outgoing work is recorded even when the job is not running; that case is only
                // logged.
                if (!MLiteSyncJob.isRunning()) {
                    Logger.logDebugTagged("MLiteSyncJobManager", "Outgoing work expected when job not running");
                }
                SyncProtocolLogger.lastPushTime = SystemClock.elapsedRealtime();
                mLiteSyncJobManager4.outgoingExpected = true;
                return;
            case 4:
                MLiteSyncJobManager mLiteSyncJobManager5 = this.manager;
                mLiteSyncJobManager5.foreground = true;
                // Arms a timeout only when neither a running job nor an earlier timeout already
                // covers it.
                if (MLiteSyncJob.isRunning() || mLiteSyncJobManager5.timeoutPending) {
                    return;
                }
                MLiteSyncJobManager.scheduleTimeout(mLiteSyncJobManager5);
                return;
            case 5:
                MLiteSyncJobManager mLiteSyncJobManager6 = this.manager;
                // No timeout is armed here, and scheduleTimeout does nothing while the field is
                // false.
                mLiteSyncJobManager6.foreground = false;
                mLiteSyncJobManager6.delay = 0L;
                return;
            case 6:
                boolean z5;
                MLiteSyncJobManager mLiteSyncJobManager7 = this.manager;
                // Work timeout, fired 15 s after scheduleTimeout armed it.
                mLiteSyncJobManager7.timeoutPending = false;
                boolean isLoggedIn = mLiteSyncJobManager7.appState.isLoggedIn();
                IncomingQueueState incomingQueueState3 = mLiteSyncJobManager7.incomingQueue;
                // The queue counts as probably empty if a procedure was handled since the last
                // push, or if a pending ping succeeded while the connection is up.
                if (incomingQueueState3.procedureHandled) {
                    z5 = true;
                } else if (incomingQueueState3.pingPending && incomingQueueState3.pingSucceeded && SendLatencyTracker.getInstance().connection.isConnected()) {
                    z5 = true;
                } else {
                    z5 = false;
                }
                ServiceLocator2.initialize();
                // Outgoing work is cleared before logging, so the event always reports it false
                // and the check below depends on incomingExpected alone.
                mLiteSyncJobManager7.outgoingExpected = false;
                boolean z6 = !mLiteSyncJobManager7.foreground;
                boolean z7 = mLiteSyncJobManager7.incomingExpected;
                Logger.logDebugVarargs("MLiteSyncJobManagerAnalytics", "Work Timeout: Foreground %b, LoggedIn %b, QueueEmpty %b, HasIncoming %b, HasOutgoing %b", Boolean.valueOf(z6), Boolean.valueOf(isLoggedIn), Boolean.valueOf(z5), Boolean.valueOf(z7), false);
                AnalyticsEvent2 A003 = SyncProtocolLogger.startEvent("WORK_TIMEOUT");
                if (A003 != null) {
                    A003.addBoolean("foreground", z6);
                    A003.addBoolean("logged_in", isLoggedIn);
                    A003.addBoolean("queue_probably_empty", z5);
                    A003.addBoolean("probably_have_incoming", z7);
                    A003.addBoolean("outgoing_work_expected", false);
                    A003.log();
                }
                if (z5) {
                    mLiteSyncJobManager7.incomingExpected = false;
                }
                // With the field false or no user logged in, the handler returns with the job
                // still running and no new timeout armed.
                if (!mLiteSyncJobManager7.foreground || !isLoggedIn) {
                    return;
                }
                if (mLiteSyncJobManager7.incomingExpected || mLiteSyncJobManager7.outgoingExpected) {
                    IncomingQueueState incomingQueueState4 = mLiteSyncJobManager7.incomingQueue;
                    // Instead of finishing, the queue is checked: pingRunnable runs on a
                    // background executor, and message 9 fires 15 s later unless a handled
                    // procedure or a successful push cancels it. An already pending ping is left
                    // alone.
                    if (!incomingQueueState4.pingPending) {
                        incomingQueueState4.pingPending = true;
                        incomingQueueState4.pingSucceeded = false;
                        BackgroundExecutor.executor.execute(incomingQueueState4.pingRunnable);
                        Handler handler = incomingQueueState4.manager.handler;
                        handler.sendMessageDelayed(handler.obtainMessage(9), 15000L);
                        return;
                    }
                    return;
                }
                // No work left: reschedule with the current delay and stop
                mLiteSyncJobManager = mLiteSyncJobManager7;
                // No work left, so the tail reschedules with the current delay, for example 600000
                // ms after a job that started with min_time 300000.
                j = mLiteSyncJobManager7.delay;
                reschedule = true;
                break;
            case 7:
                MLiteSyncJobManager mLiteSyncJobManager8 = this.manager;
                Logger.logDebugTagged("MLiteSyncJobManager", "Job started");
                mLiteSyncJobManager8.scheduled = false;
                long j3 = 0L;
                Object obj = message.obj;
                // min_time is the clamped delay stored by scheduleJob; a message without a
                // LitePersistableBundle reads as 0.
                if (obj != null && (obj instanceof LitePersistableBundle)) {
                    j3 = ((LitePersistableBundle) obj).mBundle.getLong("min_time", 0L);
                }
                // Doubling gives a backoff: with the defaults the delay goes 300000, 600000,
                // 1200000, 2400000, and then scheduleJob caps 4800000 at 3600000.
                mLiteSyncJobManager8.delay = 2L * j3;
                MLiteSyncJobManager.scheduleTimeout(mLiteSyncJobManager8);
                if (SyncPermissions.isSyncAllowed()) {
                    // Runs on this handler thread, not the main thread, which ensureConnected
                    // would log as an error; it can block for up to 10 s.
                    boolean z8 = SyncJobScheduler.ensureConnected();
                    Logger.logDebugWithTwoArgs("MLiteSyncJobManagerAnalytics", "Job started: previousJobDelay %d, wasConnected %b", Long.valueOf(j3), Boolean.valueOf(z8));
                    AnalyticsEvent2 A004 = SyncProtocolLogger.startEvent("JOB_STARTED");
                    if (A004 != null) {
                        A004.addNumber("previous_delay", j3);
                        A004.addBoolean("was_connected", z8);
                        A004.log();
                        return;
                    }
                    return;
                }
                return;
            case 8:
                mLiteSyncJobManager = this.manager;
                ServiceLocator2.initialize();
                // Job stopped: reschedule stays false, so the tail only falls back to the
                // configured minimum when nothing is scheduled.
                mLiteSyncJobManager.outgoingExpected = false;
                boolean z9 = mLiteSyncJobManager.incomingExpected;
                Logger.logDebugWithTwoArgs("MLiteSyncJobManagerAnalytics", "Job stopped: outgoing %b, incoming %b", false, Boolean.valueOf(z9));
                AnalyticsEvent2 A005 = SyncProtocolLogger.startEvent("JOB_STOPPED");
                if (A005 != null) {
                    A005.addBoolean("outgoing_work_expected", false);
                    A005.addBoolean("probably_have_incoming", z9);
                    A005.log();
                }
                break;
            case 9:
                mLiteSyncJobManager = this.manager;
                IncomingQueueState incomingQueueState5 = mLiteSyncJobManager.incomingQueue;
                // True only when the queue is not probably empty and a ping is still pending; it
                // is logged as notConnected.
                boolean z11 = (!incomingQueueState5.procedureHandled && (!incomingQueueState5.pingPending || !incomingQueueState5.pingSucceeded || !SendLatencyTracker.getInstance().connection.isConnected())) ? incomingQueueState5.pingPending : false;
                boolean z10;
                // The same empty-queue test as the work timeout.
                if (!incomingQueueState5.procedureHandled && (!incomingQueueState5.pingPending || !incomingQueueState5.pingSucceeded || !SendLatencyTracker.getInstance().connection.isConnected())) {
                    z10 = false;
                } else {
                    z10 = true;
                }
                Logger.logDebugWithTwoArgs("MLiteSyncJobManagerAnalytics", "Queue ping timed out: notConnected %b, probablyEmpty %b", Boolean.valueOf(z11), Boolean.valueOf(z10));
                AnalyticsEvent2 A006 = SyncProtocolLogger.startEvent("QUEUE_TIMEOUT");
                if (A006 != null) {
                    A006.addBoolean("queue_not_connected", z11);
                    A006.addBoolean("queue_probably_empty", z10);
                    A006.log();
                }
                // A queue that may still hold data gets the configured minimum delay; a probably
                // empty one keeps the backed-off delay.
                if (!z10) {
                    j = ExperimentConfig.getInstance().getLong(1, 248L, 300000L);
                } else {
                    j = mLiteSyncJobManager.delay;
                }
                reschedule = true;
                break;
            case 10:
                MLiteSyncJobManager mLiteSyncJobManager10 = this.manager;
                Logger.logDebugTagged("MLiteSyncJobManager", "Service started");
                mLiteSyncJobManager10.scheduled = false;
                // When the field is false the delay is reset, and the scheduleTimeout call that
                // follows does nothing.
                if (!mLiteSyncJobManager10.foreground) {
                    mLiteSyncJobManager10.delay = 0L;
                    MLiteSyncJobManager.scheduleTimeout(mLiteSyncJobManager10);
                    return;
                }
                MLiteSyncJobManager.scheduleTimeout(mLiteSyncJobManager10);
                return;
            case 11:
                mLiteSyncJobManager = this.manager;
                ServiceLocator2.initialize();
                // Service stopped; handled like a stopped job, with no explicit reschedule delay.
                mLiteSyncJobManager.outgoingExpected = false;
                boolean z12 = mLiteSyncJobManager.incomingExpected;
                Logger.logDebugWithTwoArgs("MLiteSyncJobManagerAnalytics", "Service stopped: outgoing %b, incoming %b", false, Boolean.valueOf(z12));
                AnalyticsEvent2 A007 = SyncProtocolLogger.startEvent("SERVICE_STOPPED");
                if (A007 != null) {
                    A007.addBoolean("outgoing_work_expected", false);
                    A007.addBoolean("probably_have_incoming", z12);
                    A007.log();
                }
                break;
            default:
                str = "Unknown msg: ";
                // Unknown message ids throw instead of being ignored.
                throw new IllegalArgumentException(StringUtils.format(str, i));
        }
        // Shared tail for the cases that break. It applies the optional reschedule, then cancels
        // both timeout messages so neither fires after the job finishes.
        if (reschedule) {
            MLiteSyncJobManager.scheduleJob(mLiteSyncJobManager, j);
        }
        mLiteSyncJobManager.timeoutPending = false;
        Handler handler2 = mLiteSyncJobManager.handler;
        handler2.removeMessages(6);
        handler2.removeMessages(9);
        // scheduled is false when no reschedule ran or the manager is stopped; the configured
        // minimum is then tried, which again skips while stopped.
        if (!mLiteSyncJobManager.scheduled) {
            MLiteSyncJobManager.scheduleJob(mLiteSyncJobManager, ExperimentConfig.getInstance().getLong(1, 248L, 300000L));
        }
        // When the syncJobs flag is off, ThreadPicLiteJob is scheduled as well.
        if (!ConfigFlags.syncJobs.isEnabled()) {
            JobManager.getInstance().scheduleJob(ThreadPicLiteJob.JOB_INFO);
        }
        // Finishes the job and stops the push service that message 2 may have started.
        MLiteSyncJob.finishJob();
        context = AppContextProvider.getContext();
        context.stopService(new Intent(context, MLitePushNotificationService.class));
    }
}
