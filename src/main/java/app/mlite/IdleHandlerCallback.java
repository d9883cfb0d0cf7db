/*
 * On a cold start, builds a StartupSession that spans from the recorded application start (or from
 * the idle moment, if none was recorded) to the idle moment. It holds at most one application
 * ComponentState. The session and that component are handed to tasks on StartupDefaults.executor,
 * so the main thread only builds objects.
 */
package app.mlite;

import android.os.MessageQueue;
import android.os.SystemClock;

import com.facebook.crudolib.startup.StartupStateMachine;
import com.facebook.crudolib.startup.StartupStateMachine$1;
import com.facebook.crudolib.startup.StartupStateMachine$StartupIdleHandler$1;

import java.util.ArrayList;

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

    /**
     * The cold start is over: reports the application's start-up (StartupStateMachine$1) and runs
     * the cold-start hooks (StartupStateMachine$StartupIdleHandler$1), both off the main thread.
     */
    @Override
    public boolean queueIdle() {
        if (coldStart) {
            ApplicationStartInfo appStart = stateMachine.timings.applicationStartInfo;
            // One uptime reading serves as the application's end time and as the session's end
            // mark, so the two match exactly.
            long now = SystemClock.uptimeMillis();
            ArrayList<ComponentState> components = new ArrayList<>();
            // With no recorded application start, the list stays empty and both marks are now,
            // giving a zero-length session; no component task is posted, but the hooks task still
            // is.
            if (appStart != null) {
                ComponentState application = new ComponentState(appStart.referrerClass);
                application.processWarmth = ProcessWarmth.COLD;
                application.createCount = 1;
                application.timings.startTime = appStart.timestampMs;
                application.timings.endTime = now;
                components.add(application);
            }
            StartupSession session = new StartupSession(
                    new StartupMark(appStart != null ? appStart.timestampMs : now), new StartupMark(now), components);
            for (ComponentState component : components) {
                StartupDefaults.executor.execute(new StartupStateMachine$1(stateMachine, session, component));
            }
            StartupDefaults.executor.execute(new StartupStateMachine$StartupIdleHandler$1(this, session));
        }
        // Returning false takes this handler off the queue after its first call, so it never runs
        // again; on a warm start it does nothing and is still removed.
        return false;
    }
}
