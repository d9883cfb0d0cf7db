/*
 * Passes the user info of each engine notification to the config listener that the registry holds
 * for that notification's scope.
 */
package app.mlite;

import com.facebook.msys.mci.NotificationCenter$NotificationCallback;

import java.util.Map;

/**
 * Hands a notification to the listener that the registry keeps for the notification's scope.
 */
public final class ObserverNotificationCallback implements NotificationCenter$NotificationCallback {
    public final NotificationObserverRegistry registry;

    public ObserverNotificationCallback(NotificationObserverRegistry registry) {
        this.registry = registry;
    }

    @Override
    public void onNewNotification(String name, Object scope, Map userInfo) {
        // The lookup is keyed by the scope object alone, so the name is not used; an entry of any
        // other type fails this cast.
        ConfigUpdateListener listener = (ConfigUpdateListener) registry.observers.get(scope);
        // A scope with no listener is ignored.
        if (listener != null) {
            listener.onConfigUpdated(userInfo);
        }
    }
}
