package app.mlite;

/** Supplies the full name of the current process, "unknown" when it cannot be read. */
public final class FullProcessNameProvider implements StartupListenerProvider {
    public final ErrorReportingState state;

    public FullProcessNameProvider(ErrorReportingState state) {
        this.state = state;
    }

    @Override
    public Object get() {
        String name = ProcessNameProvider.getProcessName();
        return name != null ? name : "unknown";
    }
}
