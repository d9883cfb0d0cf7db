package app.mlite;

import android.content.Context;

/**
 * The plugin of mlite.profileimage.ring.ProfileImageRingInterfaceSpec as ExperienceRegistry builds
 * it: the implementation id and the arguments that the registry passes.
 */
public final class ProfileImageRingPlugin {
    public final String id;
    public final Context context;
    public final ProfileImageLoader profileImageLoader;
    public final PictureSize pictureSize;

    public ProfileImageRingPlugin(String id, Context context, ProfileImageLoader profileImageLoader, PictureSize pictureSize) {
        this.id = id;
        this.context = context;
        this.profileImageLoader = profileImageLoader;
        this.pictureSize = pictureSize;
    }
}
