package app.mlite;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Shared state of the app's plugin interfaces: the counter of plugin calls (one counter under
 * the names the callers use) and the two states a plugin ends up in once its kill switch or
 * gate was checked: enabled (ENABLED, SUPPORTED, lock) or disabled (DISABLED, UNSUPPORTED,
 * secondaryLock). A state that is still null has not been checked yet.
 */
public final class PluginInterfaceFactory {
    public static final AtomicInteger nextId = new AtomicInteger();
    public static final AtomicInteger callCounter = nextId;
    public static final AtomicInteger callCount = nextId;
    public static final AtomicInteger invocationCount = nextId;

    public static final Object ENABLED = new Object();
    public static final Object SUPPORTED = ENABLED;
    public static final Object lock = ENABLED;
    public static final Object DISABLED = new Object();
    public static final Object UNSUPPORTED = DISABLED;
    public static final Object secondaryLock = DISABLED;

    private PluginInterfaceFactory() {
    }

    /** Creates the plugin that implements the named interface spec. */
    public static Object createPluginForInterface(String interfaceName, String id, Object[] args) {
        switch (interfaceName) {
            case "com_facebook_mlite_sso_passwordencryption_plugins_interfaces_encryption_EncryptPasswordInterfaceSpec":
                return new EncryptPasswordInterface();
            case "com_facebook_mlite_threadparticipants_plugins_interfaces_participantsintentaction_ParticipantsScreenLauncherSpec":
                return new ParticipantsScreenLauncherSpec();
            case "com_facebook_mlite_syncpre_plugins_interfaces_dispatch_MLiteExperienceInterfaceSpec":
                return new ExperienceSpec(id);
            case "com_facebook_mlite_aboutinfo_plugins_interfaces_aboutinfoitem_AboutInfoItemInterfaceSpec":
                return new AboutInfoItemRegistry(id, (android.content.Context) args[0]);
            case "com_facebook_mlite_peoplesettings_plugins_interfaces_peoplesettingsrow_PeopleSettingsRowInterfaceSpec":
                return new PeopleSettingsRowInterface((android.content.Context) args[0],
                        (FragmentController) args[1], (android.os.Bundle) args[2]);
            default:
                throw new IllegalArgumentException("No plugin for " + interfaceName + " (" + id + ")");
        }
    }
}
