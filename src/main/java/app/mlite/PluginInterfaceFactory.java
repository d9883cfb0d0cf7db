package app.mlite;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Shared state of the app's plugin interfaces: the counter of plugin calls (one counter under
 * the names the callers use) and the two states a plugin ends up in once its kill switch or
 * gate was checked: enabled (ENABLED, SUPPORTED, lock) or disabled (DISABLED, UNSUPPORTED,
 * secondaryLock). A state that is still null has not been checked yet.
 */
public final class PluginInterfaceFactory {
    public static final AtomicInteger nextId = ExperienceRegistry.nextId;
    public static final AtomicInteger callCounter = nextId;
    public static final AtomicInteger callCount = nextId;
    public static final AtomicInteger invocationCount = nextId;

    public static final Object ENABLED = ExperienceRegistry.ENABLED;
    public static final Object SUPPORTED = ENABLED;
    public static final Object lock = ENABLED;
    public static final Object DISABLED = ExperienceRegistry.DISABLED;
    public static final Object UNSUPPORTED = DISABLED;
    public static final Object secondaryLock = DISABLED;

    private PluginInterfaceFactory() {
    }

    /**
     * Creates the plugin that implements the named interface spec: ExperienceRegistry's, but for
     * the two specs whose callers here take another plugin type than the registry builds.
     */
    public static Object createPluginForInterface(String interfaceName, String id, Object[] args) {
        switch (interfaceName) {
            case "com_facebook_mlite_threadparticipants_plugins_interfaces_participantsintentaction_ParticipantsScreenLauncherSpec":
                return new ParticipantsScreenLauncherSpec();
            case "com_facebook_mlite_peoplesettings_plugins_interfaces_peoplesettingsrow_PeopleSettingsRowInterfaceSpec":
                return new PeopleSettingsRowInterface((android.content.Context) args[0],
                        (FragmentController) args[1], (android.os.Bundle) args[2]);
            default:
                // The other specs are built by the app's plugin registry.
                return ExperienceRegistry.createPluginForInterface(interfaceName, id, args);
        }
    }
}
