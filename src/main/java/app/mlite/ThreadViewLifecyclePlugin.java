package app.mlite;

import androidx.fragment.app.FragmentManager;

import com.ralteria.mlite.common.threadkey.ThreadKey;

/**
 * The plugin of mlite.threadview.lifecycle.ThreadViewLifecycleInterfaceSpec as ExperienceRegistry
 * builds it: the implementation id and the arguments that the registry passes.
 */
public final class ThreadViewLifecyclePlugin {
    public final String id;
    public final FragmentManager fragmentManager;
    public final ThreadKey threadKey;
    public final ComposerCallbacks composerCallbacks;

    public ThreadViewLifecyclePlugin(String id, FragmentManager fragmentManager, ThreadKey threadKey, ComposerCallbacks composerCallbacks) {
        this.id = id;
        this.fragmentManager = fragmentManager;
        this.threadKey = threadKey;
        this.composerCallbacks = composerCallbacks;
    }
}
