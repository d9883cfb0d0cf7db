package app.mlite;

/**
 * The plugin of mlite.intenthandling.external.ExternalIntentHookInterfaceSpec as
 * ExperienceRegistry builds it: the implementation id and the arguments that the registry passes.
 */
public final class ExternalIntentHookPlugin extends ExternalIntentHook {
    public final String id;

    public ExternalIntentHookPlugin(String id) {
        this.id = id;
    }
}
