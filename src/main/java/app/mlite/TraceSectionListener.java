package app.mlite;

/** Told when a trace section begins or ends. */
public interface TraceSectionListener {
    void onTraceSection(long traceTag, String name, TraceSectionArgs args);
}
