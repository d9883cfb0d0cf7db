package app.mlite;

import android.graphics.drawable.ColorDrawable;
import android.net.Uri;

import com.ralteria.mlite.common.threadkey.ThreadKey;
import com.ralteria.mlite.network.imagelib.widget.MLiteImageView;
import com.ralteria.mlite.profileimage.view.ProfileImage;

/** Binds a person's picture into a ProfileImage. */
public final class ProfileImageBinder {
    private static final ImageCallerContext CALLER = new ImageCallerContext("profile_image");

    private ProfileImageBinder() {
    }

    /**
     * Binds a list row's picture: the placeholder colour follows the conversation's key and the
     * fallback text names the picture for accessibility.
     */
    public static void bind(ProfileImage profileImage, ThreadKey threadKey, PictureSize size, String imageUrl,
            String fallbackText, String presenceKey, boolean round, boolean showBadge, int flags) {
        profileImage.setContentDescription(fallbackText);
        bind(profileImage, imageUrl, size, round, showBadge,
                AvatarColorResolver.of(0, threadKey == null ? null : threadKey.key), true, false, flags);
    }

    /**
     * Loads the picture at imageUrl, round, at the size of the view; without a URL the view shows
     * the person's colour. The picture is always drawn round.
     */
    public static void bind(ProfileImage profileImage, String imageUrl, PictureSize size, boolean round,
            boolean showBadge, AvatarColorResolver color, boolean ringEnabled, boolean showRing, int flags) {
        if (imageUrl == null || imageUrl.isEmpty()) {
            MLiteImageView.clearRequest(profileImage);
            profileImage.setImageDrawable(new ColorDrawable(color.getColor()));
            return;
        }
        ImageLoadSource.load(new ImageLoadRequest(Uri.parse(imageUrl), CALLER, profileImage.sizePx,
                profileImage.sizePx, true, null, null, profileImage, profileImage,
                IconSpec.ROUND));
    }
}
