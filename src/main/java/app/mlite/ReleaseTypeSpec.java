package app.mlite;

/**
 * The release-type plugin (which build flavour runs, e.g. whether memory-leak watching is on).
 */
public final class ReleaseTypeSpec {
    public final ReleaseTypeImpl implementation = new ReleaseTypeImpl();

    public ReleaseTypeSpec() {
    }

    /** As ExperienceRegistry builds it under its implementation id. */
    public ReleaseTypeSpec(String id) {
    }
}
