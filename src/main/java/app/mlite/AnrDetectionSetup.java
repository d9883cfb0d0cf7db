package app.mlite;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Sets up ANR detection: a watchdog thread that checks that the main thread handles messages.
 * When the main thread has not run a posted check for {@link #ANR_TIMEOUT_MS}, the main thread's
 * stack is written as an ANR trace ("traces.txt" in the cache directory, in the system's trace
 * format) for the crash reporting to upload, once per blocked stretch. Every entry point is
 * idempotent: the first call starts the watchdog.
 */
public final class AnrDetectionSetup {
    /** How long the main thread may be blocked before it counts as an ANR. */
    public static final long ANR_TIMEOUT_MS = 5000L;
    private static final long CHECK_INTERVAL_MS = 1000L;

    private static Thread watchdog;
    private static volatile long lastMainThreadTick = SystemClock.uptimeMillis();

    public static void start() {
        ensureSetUp();
    }

    public static void init() {
        ensureSetUp();
    }

    public static void initialize() {
        ensureSetUp();
    }

    public static void setUp() {
        ensureSetUp();
    }

    public static synchronized void ensureSetUp() {
        if (watchdog != null) {
            return;
        }
        watchdog = new Thread(new Runnable() {
            @Override
            public void run() {
                watch();
            }
        }, "MLiteAnrWatchdog");
        watchdog.setDaemon(true);
        watchdog.start();
    }

    public static synchronized boolean isAnrDetectionEnabled() {
        return watchdog != null;
    }

    /** The watchdog needs only a main looper, which every process has. */
    public static boolean isSupported() {
        return Looper.getMainLooper() != null;
    }

    static void watch() {
        Runnable tick = new Runnable() {
            @Override
            public void run() {
                lastMainThreadTick = SystemClock.uptimeMillis();
            }
        };
        lastMainThreadTick = SystemClock.uptimeMillis();
        boolean reported = false;
        while (true) {
            // The main looper is looked up each time, so a replaced main looper is watched too.
            new Handler(Looper.getMainLooper()).post(tick);
            try {
                Thread.sleep(CHECK_INTERVAL_MS);
            } catch (InterruptedException e) {
                return;
            }
            long blockedFor = SystemClock.uptimeMillis() - lastMainThreadTick;
            if (blockedFor < ANR_TIMEOUT_MS) {
                reported = false;
            } else if (!reported) {
                reported = true;
                reportAnr(blockedFor);
            }
        }
    }

    /** Writes the main thread's stack to the ANR trace file. */
    static void reportAnr(long blockedForMs) {
        Context context = AppContextProvider.getContext();
        if (context == null || context.getCacheDir() == null) {
            return;
        }
        Thread main = Looper.getMainLooper().getThread();
        StringBuilder trace = new StringBuilder();
        trace.append("----- pid ").append(android.os.Process.myPid()).append(" at ")
            .append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()))
            .append(" -----\n");
        trace.append("Cmd line: ").append(context.getPackageName()).append('\n');
        trace.append("\"main\" blocked for ").append(blockedForMs).append(" ms\n");
        for (StackTraceElement frame : main.getStackTrace()) {
            trace.append("  at ").append(frame).append('\n');
        }
        File traceFile = new File(context.getCacheDir(), "traces.txt");
        try (FileWriter writer = new FileWriter(traceFile)) {
            writer.write(trace.toString());
        } catch (IOException e) {
            Logger.error("MLiteANRDetection", e, "Could not write the ANR trace");
            return;
        }
        Logger.warn("MLiteANRDetection", "Main thread blocked for %d ms; ANR trace written", blockedForMs);
    }
}
