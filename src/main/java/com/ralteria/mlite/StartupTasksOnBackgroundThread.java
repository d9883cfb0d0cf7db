/*
 * Runs three startup steps in order on whichever thread executes it, each in its own trace section
 * inside an outer Startup.BackgroundTasks section. First, unless the crash reporter is the no-op
 * kind, it finishes error-reporting setup. Each report sender hook gets onInit, and another config
 * task is queued on the report background executor. Second, if the alarm broadcast has no pending
 * intent, it queues the boot job on the job scheduler's executor. Third, it writes SSO details for
 * the app's account, filled from the current user when there is one.
 */
package com.ralteria.mlite;

import app.mlite.AccountManagerUtils;
import app.mlite.AppContextProvider;
import app.mlite.CrashReporter;
import app.mlite.CurrentUser;
import app.mlite.ErrorReportingState;
import app.mlite.JobManager;
import app.mlite.JobRequest;
import app.mlite.LacrimaConfig;
import app.mlite.LacrimaTrace;
import app.mlite.LiteJobScheduler;
import app.mlite.Logger;
import app.mlite.NoOpCrashReporter;
import app.mlite.ReportExecutors;
import app.mlite.ReportSenderHook;
import app.mlite.ServiceLocator2;
import app.mlite.SsoInfoWriter;
import app.mlite.UserSession;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.facebook.errorreporting.lacrima.config.LacrimaConfig$14;
import com.ralteria.mlite.alarm.management.AlarmBroadcastReceiver;
import com.ralteria.mlite.boot.BootHandlingLiteJob;
import com.ralteria.mlite.jobscheduler.LiteJobScheduler$2;

public final class StartupTasksOnBackgroundThread implements Runnable {
    @Override
    public final void run() {
        LacrimaTrace.beginSection("Startup.BackgroundTasks", 2058298554);
        // A NoOpCrashReporter means error reporting is off, so the whole Lacrima block is skipped,
        // including its trace sections.
        if (!(CrashReporter.getInstance() instanceof NoOpCrashReporter)) {
            LacrimaTrace.beginSection("Lacrima.runStartupTaskOnBgThread", 1115945682);
            ErrorReportingState mliteLacrimaConfig = ErrorReportingState.getInstance();
            LacrimaTrace.beginSection("MLiteLacrimaConfig.laterInit", -1960648525);
            // Holds the tag used to close the laterInit section. It depends on which branch ran,
            // so one endSection call below serves both outcomes.
            int i;
            try {
                LacrimaConfig lacrimaConfig = mliteLacrimaConfig.config;
                // The config is set by earlyInit; without it only an error is logged and startup
                // carries on to the later steps.
                if (lacrimaConfig == null) {
                    Logger.error("MLiteLacrimaConfig", "MLiteLacrimaConfig.earlyInit() must be called before laterInit()");
                    i = -1407688934;
                } else {
                    // With no report manager the hooks and the queued task are skipped, yet the
                    // branch still takes the success tag below.
                    if (lacrimaConfig.reportManager != null) {
                        LacrimaTrace.beginSection("laterInit", -1370981461);
                        try {
                            // Hooks run in list order on this thread; if one throws, the rest and
                            // the queued task do not run.
                            for (ReportSenderHook onLaterInit : lacrimaConfig.reportSenderHooks) {
                                onLaterInit.onInit(lacrimaConfig);
                            }
                            ReportExecutors.backgroundExecutor.execute(new LacrimaConfig$14(lacrimaConfig));
                        } catch (Throwable e) {
                            // Closes the open laterInit section before rethrowing, so its begin
                            // and end calls stay paired.
                            LacrimaTrace.endSection(-1632110712);
                            throw e;
                        }
                        LacrimaTrace.endSection(1425190299);
                    }
                    i = -1543083651;
                }
            } catch (Throwable e) {
                // Same pairing for the outer try: the laterInit section is closed before the
                // throwable propagates.
                LacrimaTrace.endSection(806359027);
                throw e;
            }
            // Closes laterInit with the tag chosen above, then the Lacrima section opened before
            // it.
            LacrimaTrace.endSection(i);
            LacrimaTrace.endSection(-577403045);
        }
        LacrimaTrace.beginSection("Startup.MaybeHandleBoot", -1787880784);
        Context context = AppContextProvider.getContext();
        // The lookup below finds a pending broadcast only if this intent matches the scheduled one
        // in receiver class and action.
        Intent intent = new Intent(context, AlarmBroadcastReceiver.class);
        intent.setAction("com.ralteria.mlite.alarm");
        // 536870912 is PendingIntent.FLAG_NO_CREATE: null means the alarm is not scheduled yet.
        if (PendingIntent.getBroadcast(context, 0, intent, 536870912) == null) {
            // The boot job is queued on the scheduler's executor rather than run here, so this
            // task does not wait for it.
            LiteJobScheduler scheduler = JobManager.getInstance();
            JobRequest bootJob = BootHandlingLiteJob.bootJob;
            scheduler.executor.execute(new LiteJobScheduler$2(scheduler, bootJob));
        }
        LacrimaTrace.endSection(-1079657701);
        LacrimaTrace.beginSection("Startup.ManageSsoInfo", -719708212);
        Context ssoContext = AppContextProvider.getContext();
        // If no account of this type comes back, nothing is written and only a warning is logged.
        Account account = AccountManagerUtils.getSingleAccount(ssoContext, "com.ralteria.mlite");
        if (account == null) {
            Logger.warn("SsoWriter", "Account not found");
        } else {
            CurrentUser currentUser = ServiceLocator2.getInstance().getCurrentUser();
            if (currentUser != null) {
                SsoInfoWriter ssoInfoWriter = new SsoInfoWriter();
                // The writer is enabled in both branches before write is called.
                ssoInfoWriter.enabled = true;
                SsoInfoWriter.set(ssoInfoWriter, "userId", currentUser.id);
                // The token comes from the shared UserSession, not from currentUser.
                SsoInfoWriter.set(ssoInfoWriter, "accessToken", UserSession.getInstance().getAccessToken());
                // The user's label is stored under both the name and userName keys.
                String name = currentUser.label;
                SsoInfoWriter.set(ssoInfoWriter, "name", name);
                SsoInfoWriter.set(ssoInfoWriter, "userName", name);
                ssoInfoWriter.write(ssoContext, account);
            } else {
                // No logged-in user: write an empty record.
                SsoInfoWriter ssoInfoWriter = new SsoInfoWriter();
                ssoInfoWriter.enabled = true;
                ssoInfoWriter.write(ssoContext, account);
            }
        }
        LacrimaTrace.endSection(-1064155347);
        // Closes the outer Startup.BackgroundTasks section opened at the start of run.
        LacrimaTrace.endSection(41028045);
    }
}
