/*
 * Wraps a typing-status plugin loaded from ExperienceRegistry and offers three traced operations:
 * read the users who are typing now, and add or remove a typing listener. Each call bumps the
 * shared ExperienceRegistry.nextId counter and opens a tracer scope. When the delegate is enabled,
 * it bumps the counter again, opens a nested routed scope and works on the state from
 * TypingStatusProvider. Scopes are closed in finally blocks, inner first, so they stay balanced
 * even when an exception is thrown.
 */
package app.mlite;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public final class TypingManager {
    public final TypingSyncInterface syncInterface;

    public TypingManager(TypingSyncInterface syncInterface) {
        this.syncInterface = syncInterface;
    }

    public static TypingManager create(ComposerCallbacks settings) {
        // The settings are passed as the only constructor argument to the plugin created for this
        // interface spec name.
        TypingSyncInterface syncInterface = (TypingSyncInterface) ExperienceRegistry.createPluginForInterface("com_facebook_mlite_typingstatus_plugins_interfaces_typingmanager_TypingStatusSyncInterfaceSpec", "TypingManager", new Object[]{settings});
        return new TypingManager(syncInterface);
    }

    /**
     * Returns null, not an empty set, when the delegate is disabled, so callers must check for
     * null.
     */
    public final Set getCurrentlyTypingUsers() {
        SyncDelegate delegate = this.syncInterface.delegate;
        AtomicInteger nextId = ExperienceRegistry.nextId;
        nextId.getAndIncrement();
        ExperienceTracer tracer = delegate.tracer;
        tracer.begin("mlite.typingstatus.typingmanager.TypingStatusSyncInterfaceSpec", "getCurrentlyTypingUsers");
        Set result = null;
        try {
            if (SyncDelegate.isEnabled(delegate)) {
                nextId.getAndIncrement();
                tracer.beginRouted("mlite.typingstatus.mqtttypingstatus.mqtttypingmanager.MqttTypingStatusSyncImplementation", "mlite.typingstatus.typingmanager.TypingStatusSyncInterfaceSpec", "getCurrentlyTypingUsers");
                try {
                    TypingStatusState state = TypingStatusProvider.get().state();
                    // A fresh HashSet copy is returned, so callers can change it without touching
                    // the shared list, and duplicate users collapse into one entry.
                    result = new HashSet();
                    UserList users = state.typingUsers;
                    // Size and every get run under the list's own monitor, so a writer that also
                    // locks it cannot change the list during the copy.
                    synchronized (users) {
                        int i = users.size();
                        for (int index = 0; index < i; index++) {
                            result.add(users.get(index));
                        }
                    }
                } finally {
                    // Closes only the routed scope; the outer end in the finally below still runs
                    // after it.
                    tracer.endNested();
                }
            }
        } finally {
            tracer.end();
        }
        return result;
    }

    public final void subscribeTypingListener(EventListener listener) {
        SyncDelegate delegate = this.syncInterface.delegate;
        AtomicInteger nextId = ExperienceRegistry.nextId;
        nextId.getAndIncrement();
        ExperienceTracer tracer = delegate.tracer;
        tracer.begin("mlite.typingstatus.typingmanager.TypingStatusSyncInterfaceSpec", "subscribeTypingListener");
        try {
            // When the delegate is disabled, the listener is silently not registered, but the
            // outer trace scope is still opened and closed.
            if (SyncDelegate.isEnabled(delegate)) {
                nextId.getAndIncrement();
                tracer.beginRouted("mlite.typingstatus.mqtttypingstatus.mqtttypingmanager.MqttTypingStatusSyncImplementation", "mlite.typingstatus.typingmanager.TypingStatusSyncInterfaceSpec", "subscribeTypingListener");
                try {
                    TypingStatusProvider.get().state().listenerRegistry.add(listener);
                } finally {
                    tracer.endNested();
                }
            }
        } finally {
            tracer.end();
        }
    }

    public final void unsubscribeTypingListener(EventListener listener) {
        SyncDelegate delegate = this.syncInterface.delegate;
        AtomicInteger nextId = ExperienceRegistry.nextId;
        nextId.getAndIncrement();
        ExperienceTracer tracer = delegate.tracer;
        tracer.begin("mlite.typingstatus.typingmanager.TypingStatusSyncInterfaceSpec", "unsubscribeTypingListener");
        try {
            if (SyncDelegate.isEnabled(delegate)) {
                nextId.getAndIncrement();
                tracer.beginRouted("mlite.typingstatus.mqtttypingstatus.mqtttypingmanager.MqttTypingStatusSyncImplementation", "mlite.typingstatus.typingmanager.TypingStatusSyncInterfaceSpec", "unsubscribeTypingListener");
                try {
                    // Removes from the same registry that subscribeTypingListener adds to.
                    TypingStatusProvider.get().state().listenerRegistry.remove(listener);
                } finally {
                    tracer.endNested();
                }
            }
        } finally {
            tracer.end();
        }
    }
}
