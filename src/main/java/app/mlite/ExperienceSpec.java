package app.mlite;

/**
 * The plugin of mlite.syncpre.dispatch.MLiteExperienceInterfaceSpec as ExperienceRegistry builds
 * it: the implementation id and the arguments that the registry passes.
 */
public final class ExperienceSpec {
    public final String id;
    /** Calls the implementations of the interface (the power analytics one). */
    public final ExperienceDispatcher dispatcher = new ExperienceDispatcher();

    public ExperienceSpec(String id) {
        this.id = id;
    }
}
