package app.mlite;

/** The thread click spec over its plugin (mlite.threadlist.threadclick.ThreadClickInterfaceSpec). */
public final class ThreadClickInterface {
    public final ThreadClickPlugin plugin;

    public ThreadClickInterface(ThreadClickPlugin plugin) {
        this.plugin = plugin;
    }
}
