package app.mlite;

/** Where the HTTP layer reports requests that came back with a status of 300 or above. */
public final class PluginHolder {
    public static final PluginHolder INSTANCE = new PluginHolder();

    public void report(LabeledIndex failure) {
        Logger.logWarningVarargs("MLite/HttpStatus", "HTTP %d for %s", failure.code, failure.url);
    }
}
