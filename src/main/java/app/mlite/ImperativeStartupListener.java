/*
 * Returns a process-wide ActiveTraceSession when an experiment flag, which defaults to true, is
 * on. Otherwise it returns a fresh ActiveTraceState on each call.
 */
package app.mlite;

public final class ImperativeStartupListener implements StartupListenerProvider {
    @Override
    public final Object get() {
        if (ExperimentConfig.getInstance().getBoolean(1, (short) -32090, true)) {
            ActiveTraceSession session;
            // The class lock means the shared session is created only once across threads.
            synchronized (ActiveTraceSession.class) {
                if (ActiveTraceSession.instance == null) {
                    LacrimaTrace.beginSection("MLiteImperativeStartupListener.get", -144567933);
                    ActiveTraceSession.instance = new ActiveTraceSession();
                    LacrimaTrace.endSection(1488564209);
                }
                session = ActiveTraceSession.instance;
            }
            return session;
        }
        return new ActiveTraceState();
    }
}
