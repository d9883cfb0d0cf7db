package app.mlite;

/** The contacts tab plugin's implementation; its calls are traced under the plugin spec. */
public final class FriendsTabImpl {
    public final TraceSection trace = new TraceSection();
    /** Whether the main screen shows the contacts tab. */
    public boolean enabled = true;

    public static boolean isEnabled(FriendsTabImpl impl) {
        return impl.enabled;
    }
}
