/*
 * Decides whether a reply composer may be shown for a thread, based on the profile's state.
 */
package app.mlite;

import android.text.TextUtils;

import com.ralteria.mlite.common.threadkey.ThreadKey;

public final class ComposerVisibility {

    /**
     * Blocked, inactive, or restricted profiles (when flag 30 is on) give false. A page gives true
     * outside groups and, in a group, only when it is verified and not muted. Any other profile
     * gives true only when its display name is empty.
     */
    public static boolean canReply(ThreadKey threadKey, ProfileRowApi profileRowApi) {
        boolean result;
        if (profileRowApi.isBlocked() || (ComposerFeatureFlags.isEnabled(30, false) && profileRowApi.isRestricted())) {
            return false;
        }
        if (!profileRowApi.isActive()) {
            return false;
        }
        if (profileRowApi.isPage()) {
            if (threadKey.isGroup()) {
                boolean verified = profileRowApi.isVerified();
                boolean muted = profileRowApi.isMuted();
                if (verified && !muted) {
                    result = true;
                } else {
                    result = false;
                }
                return result;
            }
            return true;
        } else if (!TextUtils.isEmpty(profileRowApi.getDisplayName())) {
            return false;
        } else {
            return true;
        }
    }
}
