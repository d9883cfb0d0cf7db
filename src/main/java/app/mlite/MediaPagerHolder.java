package app.mlite;

/** The pager of a media viewer; its fragment holder has the page shown now. */
public final class MediaPagerHolder {
    public final MediaPageHolder fragmentHolder = new MediaPageHolder();
}
