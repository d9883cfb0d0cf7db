/*
 * Recognises the like sticker by any of three ids and builds an android.resource URI to its
 * bundled drawable.
 */
package app.mlite;

public final class LikeStickerUtil {
    public static final long likeStickerIdLarge = Long.parseLong("369239263222822");
    public static final long likeStickerIdMedium = Long.parseLong("369239343222814");
    public static final long likeStickerIdSmall = Long.parseLong("369239383222810");
    public static final String likeStickerUri;

    static {
        // Runs at class load, so the app context must already be available when this class is
        // first used.
        likeStickerUri = StringUtil.concat("android.resource://", AppContextProvider.getContext().getPackageName(),
                "/drawable/ic_like_sticker");
    }

    public static boolean isLikeSticker(long j) {
        if (j == likeStickerIdLarge || j == likeStickerIdMedium || j == likeStickerIdSmall) {
            return true;
        }
        return false;
    }
}
