/*
 * Hands out the listener set held in the fragment notifier's state. The set is created and stored
 * on the first call, so every later call returns that same set.
 */
package app.mlite;

public final class FragmentStateProvider implements StartupListenerProvider {
    public final FragmentInstrumentation holder;

    public FragmentStateProvider(FragmentInstrumentation instrumentation) {
        this.holder = instrumentation;
    }

    @Override
    public final Object get() {
        NotifierState state = this.holder.idleAgent.state;
        ListenerSet listeners = state.listeners;
        if (listeners != null) {
            return listeners;
        }
        ListenerSet created = new ListenerSet();
        state.listeners = created;
        return created;
    }
}
