package app.mlite;

/**
 * Marks sections of work in the system trace. Each begin carries a section name and a marker
 * number, each end the marker of its exit path; sections nest on the calling thread.
 */
public final class Trace {
    private Trace() {
    }

    public static void begin(String name, int marker) {
        android.os.Trace.beginSection(name.length() > 127 ? name.substring(0, 127) : name);
    }

    public static void end(int marker) {
        android.os.Trace.endSection();
    }
}
