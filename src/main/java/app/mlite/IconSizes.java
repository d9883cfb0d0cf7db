/*
 * Pixel sizes resolved once at class initialization from the app context resources: the XXLARGE
 * picture size, plus 200 dp and 48 dp converted to pixels. AppContextHolder must already hold a
 * context when the class is first used.
 */
package app.mlite;

/**
 * Pixel sizes computed once from the app resources.
 */
public final class IconSizes {

    public static int xxLargeSize = PictureDimens.getSizePx(AppContextHolder.getContext().getResources(), PictureSize.XXLARGE);
    public static int largeSize = DpUtils.dpToPx(AppContextHolder.getContext().getResources(), 200.f);
    public static int smallSize = DpUtils.dpToPx(AppContextHolder.getContext().getResources(), 48.f);
}
