package app.mlite;

import android.os.MessageQueue;

import com.facebook.crudolib.startup.StartupStateMachine;

/**
 * Runs once, when the main looper first goes idle: that is the end of the cold start.
 */
public final class IdleHandlerCallback implements MessageQueue.IdleHandler {
    public final StartupStateMachine stateMachine;
    public final boolean coldStart;

    public IdleHandlerCallback(StartupStateMachine stateMachine, boolean coldStart) {
        this.stateMachine = stateMachine;
        this.coldStart = coldStart;
    }

    @Override
    public boolean queueIdle() {
        return false;
    }
}
