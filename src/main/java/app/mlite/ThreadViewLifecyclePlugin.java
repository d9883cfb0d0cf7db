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
    public final TraceSection trace = ExperienceTracer.INSTANCE;
    /** The screen's loading and empty states, made on first load. */
    public LoadingStateState loadingState;
    public NullStateState nullState;
    /** ENABLED or DISABLED once the customization dialog's gate was worked out. */
    public Object customizationGate;
    public DialogHost dialogHost;
    public CustomizationDialogState customizationState;
    public BannerHolder topBanner;

    public ThreadViewLifecyclePlugin(String id, FragmentManager fragmentManager, ThreadKey threadKey, ComposerCallbacks composerCallbacks) {
        this.id = id;
        this.fragmentManager = fragmentManager;
        this.threadKey = threadKey;
        this.composerCallbacks = composerCallbacks;
    }

    /** The loading state, the empty state and the top banner are all on. */
    public static boolean isLoadingEnabled(ThreadViewLifecyclePlugin plugin) {
        return true;
    }

    public static boolean isNullEnabled(ThreadViewLifecyclePlugin plugin) {
        return true;
    }

    public static boolean isBannerEnabled(ThreadViewLifecyclePlugin plugin) {
        return true;
    }
}
