// Stand-in for outside code (msys): the mailbox's register of listeners of its engine notifications; posting tells the listeners of that name.
package com.facebook.msys.mca;

import app.mlite.ConfigUpdateListener;

import com.facebook.msys.util.NotificationScope;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class NotificationCenterCallbackManager {
    private static final class Registration {
        final String name;
        final ConfigUpdateListener listener;
        final NotificationScope scope;

        Registration(String name, ConfigUpdateListener listener, NotificationScope scope) {
            this.name = name;
            this.listener = listener;
            this.scope = scope;
        }
    }

    private final List<Registration> registrations = new ArrayList<>();

    /** Registers the listener for the notification of that name; the scope identifies the registration. */
    public synchronized NotificationScope addListener(String name, ConfigUpdateListener listener) {
        NotificationScope scope = new NotificationScope();
        registrations.add(new Registration(name, listener, scope));
        return scope;
    }

    /** Tells the listeners of that name (all of them, or only the one of scope when it is given). */
    public void post(String name, NotificationScope scope, Map userInfo) {
        List<ConfigUpdateListener> listeners = new ArrayList<>();
        synchronized (this) {
            for (Registration registration : registrations) {
                if (registration.name.equals(name) && (scope == null || registration.scope == scope)) {
                    listeners.add(registration.listener);
                }
            }
        }
        for (ConfigUpdateListener listener : listeners) {
            listener.onConfigUpdated(userInfo);
        }
    }
}
