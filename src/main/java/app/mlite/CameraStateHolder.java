package app.mlite;

/** The camera whose capture requests a result mapper handles. */
public final class CameraStateHolder {
    public final CameraSession session;

    public CameraStateHolder(CameraSession session) {
        this.session = session;
    }
}
