package app.mlite;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.ralteria.mlite.common.threadkey.ThreadKey;

/**
 * The action buttons (call, video, add member, profile, mute) of the thread settings screen:
 * what their implementations need to act on the thread.
 */
public final class ThreadSettingsActionButtonPlugins {
    public final Context context;
    public final FragmentManager fragmentManager;
    public final ActionDispatcher dispatcher;
    public final ThreadKey threadKey;
    public final MessageRow threadRow;

    public ThreadSettingsActionButtonPlugins(Context context, FragmentManager fragmentManager, ActionDispatcher dispatcher,
            ThreadKey threadKey, MessageRow threadRow) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.dispatcher = dispatcher;
        this.threadKey = threadKey;
        this.threadRow = threadRow;
    }
}
