package app.mlite;

/**
 * Supplies the short process name: the text after the first ':' ("remote" of
 * "com.ralteria.mlite:remote"), "" for the main process.
 */
public final class ShortProcessNameProvider implements StartupListenerProvider {
    public final ErrorReportingState state;

    public ShortProcessNameProvider(ErrorReportingState state) {
        this.state = state;
    }

    @Override
    public Object get() {
        String name = ProcessNameProvider.getProcessName();
        if (name == null) {
            return "";
        }
        int index = name.indexOf(':');
        return index >= 0 ? name.substring(index + 1) : "";
    }
}
