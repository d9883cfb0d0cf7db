package app.mlite;

/**
 * The device camera as the app's camera pieces share it: which way it faces (1 front, 0 back) and
 * how many quarter turns the preview is rotated by (-1 when not set).
 */
public class LiteCamera {
    public int facing;
    public int rotationIndex = -1;
}
