/*
 * Registers listeners with a notification center by name. Each observe call creates a new scope,
 * subscribes the one shared callback under that scope, and records the scope-to-listener pair in
 * observers.
 */
package app.mlite;

import com.facebook.msys.mci.NotificationCenter;
import com.facebook.msys.mci.NotificationCenter$NotificationCallback;
import com.facebook.msys.util.NotificationScope;

public final class NotificationObserverRegistry {
    public final NotificationCenter$NotificationCallback callback;
    public final StringMap observers = new StringMap();
    public final NotificationCenter center;

    public NotificationObserverRegistry(NotificationCenter notificationCenter) {
        this.center = notificationCenter;
        this.callback = new ObserverNotificationCallback(this);
    }

    /**
     * Returns the new scope. Calling twice with the same name makes two scopes and two entries.
     */
    public final NotificationScope observe(String str, ConfigUpdateListener configUpdateListener) {
        NotificationScope notificationScope = new NotificationScope();
        this.center.addObserver(this.callback, str, notificationScope);
        this.observers.put(notificationScope, configUpdateListener);
        return notificationScope;
    }
}
