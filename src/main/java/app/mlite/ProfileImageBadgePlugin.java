package app.mlite;

import android.content.Context;

/**
 * The plugin of mlite.profileimage.badge.ProfileImageBadgeInterfaceSpec as ExperienceRegistry
 * builds it: the implementation id and the arguments that the registry passes.
 */
public final class ProfileImageBadgePlugin {
    public final String id;
    public final Context context;
    public final ProfileImageSource profileImageSource;

    public ProfileImageBadgePlugin(String id, Context context, ProfileImageSource profileImageSource) {
        this.id = id;
        this.context = context;
        this.profileImageSource = profileImageSource;
    }
}
