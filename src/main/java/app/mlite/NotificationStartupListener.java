package app.mlite;

/**
 * Start-up listener of the notification module (employee builds).
 */
public final class NotificationStartupListener {
}
