package app.mlite;

/** The preset that the Java crash collector is built with. */
public final class SessionSettingsPresets {
    public static final EmptyMarker2 DEFAULT = new EmptyMarker2();

    private SessionSettingsPresets() {
    }
}
