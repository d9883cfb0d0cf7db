package app.mlite;

/**
 * The plugin of mlite.thunks.releasetype.releasetype.ReleaseTypeInterfaceSpec as
 * ExperienceRegistry builds it: the implementation id and the arguments that the registry passes.
 */
public final class ReleaseTypePlugin {
    public final String id;

    public ReleaseTypePlugin(String id) {
        this.id = id;
    }
}
