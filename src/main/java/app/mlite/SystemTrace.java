package app.mlite;

/** Trace sections of the system trace; shares its open-section count with LacrimaTrace. */
public final class SystemTrace {
    private SystemTrace() {
    }

    public static void beginSection(String name, int markerId) {
        LacrimaTrace.beginSection(name, markerId);
    }

    public static void endSection(int markerId) {
        LacrimaTrace.endSection(markerId);
    }
}
