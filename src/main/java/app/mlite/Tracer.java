package app.mlite;

/**
 * Trace sections under the names some callers use; see Trace.
 */
public final class Tracer {
    private Tracer() {
    }

    public static void beginSection(String name, int marker) {
        Trace.begin(name, marker);
    }

    public static void endSection(int marker) {
        Trace.end(marker);
    }
}
