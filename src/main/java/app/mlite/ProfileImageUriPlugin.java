package app.mlite;

/**
 * The plugin of mlite.profileimage.uri.ProfileImageUriInterfaceSpec as ExperienceRegistry builds
 * it: the implementation id and the arguments that the registry passes.
 */
public final class ProfileImageUriPlugin {
    public final String id;
    public final ProfileImageSource profileImageSource;

    public ProfileImageUriPlugin(String id, ProfileImageSource profileImageSource) {
        this.id = id;
        this.profileImageSource = profileImageSource;
    }
}
