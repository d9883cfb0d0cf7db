/*
 * Carries what the title bar setup needs for one thread: the context, fragment manager, thread
 * key, callbacks and navigation click listener, all fixed at construction.
 */
package app.mlite;

import android.content.Context;
import android.view.View;
import androidx.fragment.app.FragmentManager;

import com.facebook.mig.lite.titlebar.MigTitleBar;
import com.ralteria.mlite.common.threadkey.ThreadKey;

/**
 * Creation arguments for constructing the title bar accessory.
 */
public final class ThreadSettingsArgs {
    public final FragmentManager fragmentManager;
    public final ThreadKey threadKey;
    /**
     * The constructor does not set this. It must be assigned before the cursor handler configures
     * the title bar, or that call fails.
     */
    public MigTitleBar titleBar;
    public final ThreadSettingsCallbacks mThreadSettingsCallbacks;
    /**
     * Null until a load completes; each loaded row replaces it with a new overflow menu.
     */
    public ThreadSettingsOverflowMenu menu;
    public final View.OnClickListener clickListener;
    public final Context context;

    public ThreadSettingsArgs(final Context context,
                              final FragmentManager fragmentManager,
                              final ThreadKey threadKey,
                              final ThreadSettingsCallbacks callback,
                              final View.OnClickListener clickListener) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.threadKey = threadKey;
        mThreadSettingsCallbacks = callback;
        this.clickListener = clickListener;
    }
}
