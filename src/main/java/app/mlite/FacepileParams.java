package app.mlite;

/**
 * Geometry of a facepile, in pixels: the gap cut around each face where it overlaps the previous
 * one, the space between faces (negative: the faces overlap by that much) and the face size.
 */
public final class FacepileParams {
    public final int cutoutPx;
    public final int spacingPx;
    public final int faceSizePx;

    public FacepileParams(int cutoutPx, int spacingPx, int faceSizePx) {
        this.cutoutPx = cutoutPx;
        this.spacingPx = spacingPx;
        this.faceSizePx = faceSizePx;
    }
}
