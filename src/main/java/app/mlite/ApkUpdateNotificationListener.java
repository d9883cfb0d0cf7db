/*
 * On an event, brings the update notification in line with the current expiry state.
 */
package app.mlite;

public final class ApkUpdateNotificationListener implements EventListener {
    @Override
    public final void onEvent(Event event) {
        ApkUpdateNotifier.updateNotification();
    }
}
