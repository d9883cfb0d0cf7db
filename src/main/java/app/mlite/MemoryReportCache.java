package app.mlite;

/**
 * Process-wide object whose lock guards memory report data.
 */
public final class MemoryReportCache {
    public static MemoryReportCache instance;
}
