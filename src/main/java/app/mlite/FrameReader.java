package app.mlite;

/** Reads the pixels of preview frames. */
public interface FrameReader {
}
