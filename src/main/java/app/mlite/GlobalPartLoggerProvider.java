/*
 * Returns the shared ExperienceTracer inside a trace section. The section is ended on both the
 * normal path and the throwing path.
 */
package app.mlite;

public final class GlobalPartLoggerProvider {
    public static ExperienceTracer getGlobalPartInterfaceLogger() {
        ExperienceTracer tracer;
        try {
            TraceSection.beginSection("MLitePluginsReleaseConfig getGlobalPartInterfaceLogger", -1829901369);
            tracer = ExperienceTracer.INSTANCE;
        } catch (Throwable th) {
            TraceSection.endSection(-729498474);
            throw th;
        }
        TraceSection.endSection(1917908780);
        return tracer;
    }
}
