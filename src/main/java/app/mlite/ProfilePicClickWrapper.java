package app.mlite;

/** Wraps the profile picture click plugin that ExperienceRegistry made. */
public final class ProfilePicClickWrapper {
    public final ComponentWrapper<ProfileClickComponent> componentHolder;

    public ProfilePicClickWrapper(ProfileClickComponent component) {
        this.componentHolder = new ComponentWrapper<>(component);
    }
}
