// Stand-in for outside code (msys): delivers named notifications (e.g. a sync that changed stored procedures) to observers.
package com.facebook.msys.mci;

import com.facebook.msys.util.NotificationScope;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class NotificationCenter {
    private static final class Observer {
        final NotificationCenter$NotificationCallback callback;
        final String name;
        final NotificationScope scope;

        Observer(NotificationCenter$NotificationCallback callback, String name, NotificationScope scope) {
            this.callback = callback;
            this.name = name;
            this.scope = scope;
        }
    }

    private final List<Observer> observers = new ArrayList<>();

    /** Observes notifications of that name (all names when name is null) until the scope is removed. */
    public synchronized void addObserver(NotificationCenter$NotificationCallback callback, String name, NotificationScope scope) {
        observers.add(new Observer(callback, name, scope));
    }


    /**
     * Delivers the notification, on the calling thread, to every observer of its name; like msys,
     * each observer receives the scope it registered with as the notification's object.
     */
    public void postNotification(String name, Map userInfo) {
        List<Observer> targets = new ArrayList<>();
        synchronized (this) {
            for (Observer observer : observers) {
                if (observer.name == null || observer.name.equals(name)) {
                    targets.add(observer);
                }
            }
        }
        for (Observer observer : targets) {
            observer.callback.onNewNotification(name, observer.scope, userInfo);
        }
    }
}
