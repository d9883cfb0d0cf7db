/*
 * Holds one shared log sink that reports pending-intent errors.
 */
package app.mlite;

public final class NotificationActivityClass {
    public static final SecureLogSink logger = new SecurePendingIntentLogger();
}
