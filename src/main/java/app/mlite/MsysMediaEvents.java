package app.mlite;

/**
 * Log markers for msys media events.
 */
public final class MsysMediaEvents {

    /**
     * The marker is created once at class load and shared by all callers.
     */
    public static final LogMarker mediaSendByServerEvent =
            LogMarker.create("mlite_msys", "mlite_msys_media_send_by_server");
}
