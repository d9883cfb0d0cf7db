/*
 * One shared instance that holds the release-type plugin spec.
 */
package app.mlite;

/**
 * The app's release-type plugin.
 */
public final class ReleaseType {
    public static final ReleaseType INSTANCE = new ReleaseType();

    public final ReleaseTypeSpec plugin = new ReleaseTypeSpec();

    /**
     * Private, so INSTANCE stays the only one.
     */
    private ReleaseType() {
    }
}
