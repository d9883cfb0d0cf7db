package app.mlite;

/**
 * The plugin of mlite.threadlist.threadclick.ThreadClickInterfaceSpec as ExperienceRegistry builds
 * it: the implementation id and the arguments that the registry passes (the click, the screen's
 * fragment host and its loads), held as one click session.
 */
public final class ThreadClickPlugin {
    public final String id;
    public final ThreadClickSession session;

    public ThreadClickPlugin(String id, ThreadListHost threadListHost, FragmentHost viewer, SettingsStore loader) {
        this.id = id;
        this.session = new ThreadClickSession((ThreadClickData) threadListHost, viewer, loader);
    }
}
