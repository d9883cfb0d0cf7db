/*
 * An immutable pixel size compared by value: equal widths and heights give equal sizes and equal
 * hashes, so sizes work as map keys, and toString prints, for example, 1920x1080.
 */
package app.mlite;

/** A size in pixels that the camera supports. */
public final class CameraSize {
    public final int width;
    public final int height;

    public CameraSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof CameraSize)) {
            return false;
        }
        CameraSize other = (CameraSize) obj;
        return this.width == other.width && this.height == other.height;
    }

    @Override
    public int hashCode() {
        // For 640x480 the hash is 640 * 31 + 480 = 20320.
        return this.width * 31 + this.height;
    }

    @Override
    public String toString() {
        return this.width + "x" + this.height;
    }
}
