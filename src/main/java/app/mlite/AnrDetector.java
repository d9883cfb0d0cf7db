package app.mlite;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.facebook.acra.anr.IANRDetector;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The ANR collector: a watchdog thread posts a tick to the main thread every second; when no tick
 * has run for five seconds the main thread is hung. The main thread's stack is then written as the
 * ANR trace ("traces.txt" in the cache directory, in the system's trace format, which the next
 * start uploads) and an {@link AnrReport} of it is kept in the session's folder, one per hang.
 * Paused in the background ({@link ANRDetectorListener}).
 */
public final class AnrDetector extends ReportDetector implements IANRDetector {
    public static final long CHECK_INTERVAL_MS = 1000;
    public static final long ANR_TIMEOUT_MS = 5000;

    /** The running detector; null until one starts. */
    public static volatile IANRDetector anrDetector;

    public final AnrConfig anrConfig;
    public final String appVersion;
    public final boolean recordReports;
    public final EntityNames entityNames;
    public final AnrCallback callback;
    private volatile boolean paused;
    private volatile long lastMainThreadTick;
    private Thread watchdog;
    private long startUptime;

    public AnrDetector(ReportFileSet files, CollectorManager collectorManager, AnrConfig anrConfig,
            String appVersion, boolean recordReports, EntityNames entityNames, AnrCallback callback) {
        super(files, collectorManager);
        this.anrConfig = anrConfig;
        this.appVersion = appVersion;
        this.recordReports = recordReports;
        this.entityNames = entityNames;
        this.callback = callback;
    }

    /**
     * Starts the detector of the crash reporting of this process once: its reports go to the cache
     * folder, and it follows the app into the foreground and the background.
     */
    public static synchronized void startForCrashReporting(Application application) {
        if (anrDetector != null) {
            return;
        }
        AppBuildInfo.load(application);
        long now = SystemClock.uptimeMillis();
        ReportFileSet files = new ReportFileSet(application.getCacheDir(), SessionId.getSessionId(), now, now);
        new AnrDetector(files, null, new AnrConfig(application, true, true), AppBuildInfo.versionName, true,
                null, null).start();
        ANRDetectorListener listener = new ANRDetectorListener();
        ForegroundFlagSetter.stateObservable.registerObserver(
                (ForegroundObserver) state -> listener.onForegroundChanged(state == 1));
    }

    @Override
    public SessionEventType getType() {
        return SessionEventType.ANR;
    }

    @Override
    public synchronized void start() {
        if (!anrConfig.detectionEnabled || watchdog != null) {
            return;
        }
        anrDetector = this;
        startUptime = SystemClock.uptimeMillis();
        watchdog = new Thread(this::watch, "lacrima-anr");
        watchdog.setDaemon(true);
        watchdog.start();
    }

    @Override
    public void pause() {
        paused = true;
    }

    @Override
    public void resume() {
        paused = false;
    }

    private void watch() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Runnable tick = () -> lastMainThreadTick = SystemClock.uptimeMillis();
        lastMainThreadTick = SystemClock.uptimeMillis();
        AnrReport report = null;
        long detectedUptime = 0;
        try {
            while (true) {
                mainHandler.post(tick);
                Thread.sleep(CHECK_INTERVAL_MS);
                long now = SystemClock.uptimeMillis();
                if (now - lastMainThreadTick < ANR_TIMEOUT_MS) {
                    if (report != null) {
                        // The hang is over.
                        report.logMainThreadUnblocked(lastMainThreadTick);
                        report.finalizeAndTryToSendReport(lastMainThreadTick - detectedUptime);
                        report = null;
                    }
                } else if (report == null && !paused) {
                    detectedUptime = now;
                    report = onAnr(now, now - lastMainThreadTick);
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Writes the trace and starts the report of a hang; the report is null when none is kept. */
    private AnrReport onAnr(long detectedUptime, long blockedMs) {
        if (callback != null) {
            callback.onAnrDetected(blockedMs);
        }
        File trace = writeTrace(blockedMs);
        if (!recordReports || trace == null) {
            return null;
        }
        AnrReport report = new AnrReport(files);
        report.startReport(false, null, null, 0, true, true, detectedUptime, startUptime, startUptime, 0L,
                null, trace.getPath(), true, false, null);
        return report;
    }

    /** The main thread's stack as the system writes an ANR trace, into the cache folder's traces.txt. */
    private File writeTrace(long blockedMs) {
        Application application = anrConfig.application;
        StringBuilder trace = new StringBuilder();
        trace.append("----- pid ").append(android.os.Process.myPid()).append(" at ")
            .append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()))
            .append(" -----\n");
        trace.append("Cmd line: ").append(application.getPackageName()).append('\n');
        trace.append("\"main\" blocked for ").append(blockedMs).append(" ms\n");
        for (StackTraceElement frame : Looper.getMainLooper().getThread().getStackTrace()) {
            trace.append("  at ").append(frame).append('\n');
        }
        File traceFile = new File(application.getCacheDir(), "traces.txt");
        try (FileWriter writer = new FileWriter(traceFile)) {
            writer.write(trace.toString());
        } catch (IOException e) {
            Logger.error("MLiteANRDetection", e, "Could not write the ANR trace");
            return null;
        }
        Logger.warn("MLiteANRDetection", "Main thread blocked for %d ms; ANR trace written", blockedMs);
        return traceFile;
    }
}
