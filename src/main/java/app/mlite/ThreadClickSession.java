package app.mlite;

/**
 * One thread click as the click plugin handles it: the click, the screen it came from, and which
 * implementation (the group warning or the plain open) was found enabled, null until checked.
 */
public final class ThreadClickSession {
    public final ExperienceTracer tracer = ExperienceTracer.INSTANCE;
    public final ThreadClickData data;
    public final FragmentHost viewer;
    public final SettingsStore loader;
    public Object state;
    public Object implState;

    public ThreadClickSession(ThreadClickData data, FragmentHost viewer, SettingsStore loader) {
        this.data = data;
        this.viewer = viewer;
        this.loader = loader;
    }
}
