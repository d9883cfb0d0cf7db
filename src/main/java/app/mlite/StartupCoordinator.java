package app.mlite;

import com.facebook.crudolib.startup.StartupStateMachine;

/**
 * Hands out the start-up state machine that activity launches are recorded on.
 */
public final class StartupCoordinator {
    public final StartupStateMachine stateMachine;

    public StartupCoordinator(StartupStateMachine stateMachine) {
        this.stateMachine = stateMachine;
    }
}
