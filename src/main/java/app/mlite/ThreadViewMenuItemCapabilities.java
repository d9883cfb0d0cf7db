package app.mlite;

import com.ralteria.mlite.common.threadkey.ThreadKey;

/**
 * The parts of mlite.threadview.threadmenu.ThreadViewMenuItemInterfaceSpec: voice call and video
 * call (on while calling is switched on) and thread settings (on while thread settings are).
 */
public final class ThreadViewMenuItemCapabilities {
    public final ExperienceTracer trace = ExperienceTracer.INSTANCE;
    public final ThreadKey threadKey;

    public ThreadViewMenuItemCapabilities(ThreadKey threadKey) {
        this.threadKey = threadKey;
    }

    public static boolean hasVoiceCall(ThreadViewMenuItemCapabilities capabilities) {
        return RtcKillSwitch.checkKillSwitch(ExperienceRegistry.nextId, capabilities.trace);
    }

    public static boolean hasVideoCall(ThreadViewMenuItemCapabilities capabilities) {
        return RtcKillSwitch.checkKillSwitch(ExperienceRegistry.nextId, capabilities.trace);
    }

    public static boolean hasThreadSettings(ThreadViewMenuItemCapabilities capabilities) {
        return ThreadSettingsKillSwitch.isEnabled(ExperienceRegistry.nextId, capabilities.trace);
    }

    /** How many parts are on. */
    public static int getMenuItemCount(ThreadViewMenuItemCapabilities capabilities) {
        int count = 0;
        if (hasVoiceCall(capabilities)) {
            count++;
        }
        if (hasVideoCall(capabilities)) {
            count++;
        }
        if (hasThreadSettings(capabilities)) {
            count++;
        }
        return count;
    }
}
