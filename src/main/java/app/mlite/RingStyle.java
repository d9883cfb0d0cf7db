package app.mlite;

/** Style of the ring drawn around a profile picture (e.g. unseen story); colour 0 draws none. */
public final class RingStyle {
    public final int ringColor;

    public RingStyle(int ringColor) {
        this.ringColor = ringColor;
    }
}
