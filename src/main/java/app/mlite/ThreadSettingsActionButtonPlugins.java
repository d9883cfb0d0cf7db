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
    public final PluginTracer tracer = new PluginTracer();

    public ThreadSettingsActionButtonPlugins(Context context, FragmentManager fragmentManager, ActionDispatcher dispatcher,
            ThreadKey threadKey, MessageRow threadRow) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.dispatcher = dispatcher;
        this.threadKey = threadKey;
        this.threadRow = threadRow;
    }

    /** Voice and video calls are on while calling is switched on. */
    public static boolean isVoiceCallEnabled(ThreadSettingsActionButtonPlugins plugins) {
        return RtcKillSwitch.checkKillSwitch(ExperienceRegistry.nextId, plugins.tracer);
    }

    public static boolean isVideoCallEnabled(ThreadSettingsActionButtonPlugins plugins) {
        return RtcKillSwitch.checkKillSwitch(ExperienceRegistry.nextId, plugins.tracer);
    }

    /** People are added to groups only. */
    public static boolean isAddMemberEnabled(ThreadSettingsActionButtonPlugins plugins) {
        return plugins.threadKey.isGroup();
    }

    /** A profile belongs to the other person of a one-to-one thread. */
    public static boolean isViewProfileEnabled(ThreadSettingsActionButtonPlugins plugins) {
        return plugins.threadKey.isOneToOne();
    }

    public static boolean isMuteEnabled(ThreadSettingsActionButtonPlugins plugins) {
        return true;
    }

    /** How many buttons are on. */
    public static int getImplementationCount(ThreadSettingsActionButtonPlugins plugins) {
        return (isVoiceCallEnabled(plugins) ? 1 : 0) + (isVideoCallEnabled(plugins) ? 1 : 0)
                + (isAddMemberEnabled(plugins) ? 1 : 0) + (isViewProfileEnabled(plugins) ? 1 : 0)
                + (isMuteEnabled(plugins) ? 1 : 0);
    }
}
