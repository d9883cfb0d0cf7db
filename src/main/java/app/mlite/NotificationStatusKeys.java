package app.mlite;

/** Marker for the OS notification setting event. */
public final class NotificationStatusKeys {
    public static final LogMarker marker = LogMarker.create("notifications", "mlite_os_notification_setting");
}
