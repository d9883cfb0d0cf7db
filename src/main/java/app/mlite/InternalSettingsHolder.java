package app.mlite;

/** Process-wide access to the error reporting internal settings and the endpoint override. */
public final class InternalSettingsHolder {
    public static StartupListenerProvider settingsProvider;
    public static String endpointOverride;

    private InternalSettingsHolder() {
    }
}
