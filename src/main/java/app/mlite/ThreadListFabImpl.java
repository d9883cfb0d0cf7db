package app.mlite;

import android.view.ViewGroup;

/**
 * The thread list's floating action button plugin part: the container the button goes into and
 * the tracer of the plugin calls.
 */
public final class ThreadListFabImpl {
    public final ViewGroup container;
    public final ExperienceTrace trace;

    public ThreadListFabImpl(ViewGroup container, ExperienceTrace trace) {
        this.container = container;
        this.trace = trace;
    }

    /** The composer FAB kill switch, resolved once (it is on in this build). */
    public static Boolean composerFabEnabled;

    /** Whether the composer FAB implementation (the button that opens a new message) is on. */
    public static boolean isImplementationEnabled(ThreadListFabImpl impl) {
        if (composerFabEnabled == null) {
            impl.trace.reportKillSwitch("mlite.composer.core.composerfab.ComposerFabKillSwitch");
            try {
                composerFabEnabled = true;
            } finally {
                impl.trace.endSection();
            }
        }
        return composerFabEnabled;
    }
}
