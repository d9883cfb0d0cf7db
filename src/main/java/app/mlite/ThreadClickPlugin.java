package app.mlite;

import androidx.fragment.app.FragmentManager;

/**
 * The plugin of mlite.threadlist.threadclick.ThreadClickInterfaceSpec as ExperienceRegistry builds
 * it: the implementation id and the arguments that the registry passes.
 */
public final class ThreadClickPlugin {
    public final String id;
    public final ThreadListHost threadListHost;
    public final FragmentManager fragmentManager;
    public final ComposerCallbacks composerCallbacks;

    public ThreadClickPlugin(String id, ThreadListHost threadListHost, FragmentManager fragmentManager, ComposerCallbacks composerCallbacks) {
        this.id = id;
        this.threadListHost = threadListHost;
        this.fragmentManager = fragmentManager;
        this.composerCallbacks = composerCallbacks;
    }
}
