/*
 * Holds a width and height in pixels; toString gives "1080x1920" for width 1080 and height 1920.
 */
package app.mlite;

/** Width and height in pixels. */
public final class Dimensions {
    public final int width;
    public final int height;

    public Dimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return this.width + "x" + this.height;
    }
}
