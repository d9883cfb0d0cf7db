// Stand-in for outside code (app-state logger): the thread that owns the app-state log file. Callers change the mapped bytes and wake it; it writes them to disk, and on a crash it records the crash status and ends.
package com.facebook.analytics.appstatelogger;

import android.content.Context;
import android.util.Log;

import app.mlite.AbstractAppStateRecord;
import app.mlite.ActivityStateTracker;
import app.mlite.AnrStatus;
import app.mlite.AppStateLoggerConfig;
import app.mlite.CrashReason;
import app.mlite.ForegroundTimer;

import com.facebook.errorreporting.processimportance.ProcessImportanceProvider;

import java.io.File;
import java.io.IOException;
import java.util.List;

public final class AppStateLoggerThread extends Thread {
    public final AbstractAppStateRecord stateRecord;
    public final File logFile;
    public final ForegroundTimer foregroundTimer;
    public final AppState appState;
    public final ActivityStateTracker tracker;
    public final Context context;
    public final AppStateLoggerConfig config;
    public final List listeners;
    /** The log file; null when it could not be opened. */
    public final AppStateLogFile A04;
    /** Why the process is crashing; set together with A0C. */
    public CrashReason A05;
    public AnrStatus A06 = AnrStatus.NO_ANR_DETECTED;
    /** Monitor for foreground/background moves, flagged by A0A. */
    public final Object A07 = new Object();
    public Throwable A08;
    public boolean A0A;
    /** Set (under this thread's monitor) when there is something to write. */
    public boolean A0C;
    /** Whether the log file is open. */
    public final boolean A0D;
    public final ProcessImportanceProvider A0L;
    public boolean mNativeCrashReportingInitialized;

    public AppStateLoggerThread(AbstractAppStateRecord stateRecord, File logFile,
            ForegroundTimer foregroundTimer, AppState appState, ActivityStateTracker tracker,
            Context context, AppStateLoggerConfig config, String processName, List listeners,
            ProcessImportanceProvider importanceProvider) {
        super("AppStateLoggerThread");
        setDaemon(true);
        this.stateRecord = stateRecord;
        this.logFile = logFile;
        this.foregroundTimer = foregroundTimer;
        this.appState = appState;
        this.tracker = tracker;
        this.context = context;
        this.config = config;
        this.listeners = listeners;
        this.A0L = importanceProvider;
        AppStateLogFile file = null;
        try {
            File dir = logFile.getParentFile();
            if (dir != null) {
                dir.mkdirs();
            }
            file = new AppStateLogFile(logFile);
        } catch (IOException e) {
            Log.e("AppStateLoggerThread", "Could not open the app state log", e);
        }
        A04 = file;
        A0D = file != null;
    }

    @Override
    public void run() {
        while (true) {
            CrashReason reason;
            synchronized (this) {
                while (!A0C) {
                    try {
                        wait();
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                A0C = false;
                reason = A05;
            }
            synchronized (A07) {
                A0A = false;
            }
            if (A0D) {
                if (reason != null) {
                    A04.updateStatus(reason.symbol.getSymbol());
                }
                A04.flush();
            }
            if (reason != null) {
                return;
            }
        }
    }
}
