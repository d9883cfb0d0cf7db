package app.mlite;

/** Whether the device camera is connected, and how its image is turned. */
public interface CameraConnection {
    boolean isConnected();

    /** Degrees the sensor image is turned from the device's natural orientation. */
    int getSensorOrientation();

    /** The rotation, in degrees, that shows an image of the given sensor orientation upright. */
    int mapRotation(int sensorOrientation);
}
