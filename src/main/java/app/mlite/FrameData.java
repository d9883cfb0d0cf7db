package app.mlite;

/** One plane of a camera frame's pixel data. */
public interface FrameData {
}
