/*
 * Hands out the listener set held in the instrumentation's idle agent state. The set is created
 * and stored on the first request, so every later call returns that same set.
 */
package app.mlite;

public final class ActivityStateProvider implements StartupListenerProvider {
    public final BaseActivityInstrumentation instrumentation;

    public ActivityStateProvider(BaseActivityInstrumentation baseActivityInstrumentation) {
        this.instrumentation = baseActivityInstrumentation;
    }

    @Override
    public final Object get() {
        NotifierState state = this.instrumentation.idleAgent.state;
        ListenerSet listeners = state.listeners;
        if (listeners != null) {
            return listeners;
        }
        ListenerSet created = new ListenerSet();
        state.listeners = created;
        return created;
    }
}
