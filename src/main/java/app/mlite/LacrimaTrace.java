package app.mlite;

import android.os.Trace;

/**
 * Named trace sections around start-up and background steps, written to the platform trace. The
 * int of each call is the call site's marker id; an end without an open section on the thread is
 * ignored.
 */
public final class LacrimaTrace {
    private static final ThreadLocal<int[]> depth = ThreadLocal.withInitial(() -> new int[1]);

    private LacrimaTrace() {
    }

    public static void beginSection(String name, int markerId) {
        // The platform limits section names to 127 characters.
        Trace.beginSection(name.length() > 127 ? name.substring(0, 127) : name);
        depth.get()[0]++;
    }

    public static void endSection(int markerId) {
        int[] open = depth.get();
        if (open[0] > 0) {
            open[0]--;
            Trace.endSection();
        }
    }

    public static void begin(String name, int markerId) {
        beginSection(name, markerId);
    }

    public static void end(int markerId) {
        endSection(markerId);
    }
}
