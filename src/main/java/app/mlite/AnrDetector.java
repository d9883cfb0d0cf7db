package app.mlite;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.facebook.acra.anr.IANRDetector;

/**
 * The ANR collector: a watchdog thread posts a tick to the main thread every second; when a tick
 * has not run after five seconds the main thread is hung, and (when reports are kept) an ANR
 * report with the main thread's stack is written. One report per hang; paused in the background.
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
    private Thread watchdog;

    public AnrDetector(ReportFileSet files, CollectorManager collectorManager, AnrConfig anrConfig,
            String appVersion, boolean recordReports, EntityNames entityNames, AnrCallback callback) {
        super(files, collectorManager);
        this.anrConfig = anrConfig;
        this.appVersion = appVersion;
        this.recordReports = recordReports;
        this.entityNames = entityNames;
        this.callback = callback;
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
        try {
            while (true) {
                Thread.sleep(CHECK_INTERVAL_MS);
                if (paused) {
                    continue;
                }
                Object tick = new Object();
                boolean[] ran = new boolean[1];
                mainHandler.post(() -> {
                    synchronized (tick) {
                        ran[0] = true;
                        tick.notifyAll();
                    }
                });
                long posted = SystemClock.uptimeMillis();
                synchronized (tick) {
                    tick.wait(ANR_TIMEOUT_MS);
                    if (ran[0] || paused) {
                        continue;
                    }
                }
                onAnr(SystemClock.uptimeMillis() - posted);
                // Wait for the hang to end before looking for the next one.
                synchronized (tick) {
                    while (!ran[0]) {
                        tick.wait();
                    }
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void onAnr(long blockedMs) {
        callback.onAnrDetected(blockedMs);
        if (!recordReports) {
            return;
        }
        StringBuilder stack = new StringBuilder();
        for (StackTraceElement frame : Looper.getMainLooper().getThread().getStackTrace()) {
            stack.append("\tat ").append(frame).append('\n');
        }
        ReportBuilder report = new ReportBuilder();
        report.put("app_version_name", appVersion);
        report.put("anr_blocked_ms", Long.toString(blockedMs));
        report.put("main_thread_stack", stack.toString());
        write(ReportType.CRITICAL_REPORT, report);
    }
}
