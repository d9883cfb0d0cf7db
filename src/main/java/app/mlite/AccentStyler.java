package app.mlite;

/** A part of the media picker drawn in the thread's colour. */
public interface AccentStyler {
    void applyColor(int color);
}
