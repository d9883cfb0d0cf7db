/*
 * Opens the call screen with the given flags and action and records the launch in a shared startup
 * state machine. The coordinator is created lazily under the holder's class lock. A start record
 * is stored under a fresh request id, and the intent is queued with that same id before the
 * activity is launched.
 */
package app.mlite;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.facebook.crudolib.startup.StartupStateMachine;
import com.ralteria.mlite.rtc.view.CallActivity;

public final class CallLauncher {
    public static void startCallActivity(Context context, int flags, String action) {
        Intent intent = new Intent(context, CallActivity.class);
        // A value of 0 means no extra flags are added to the intent.
        if (flags != 0) {
            intent.addFlags(flags);
        }
        intent.setAction(action);
        StartupCoordinator coordinator;
        synchronized (StartupStateMachineHolder.class) {
            coordinator = StartupStateMachineHolder.startupCoordinator;
            if (coordinator == null) {
                StartupStateMachine machine = StartupStateMachineHolder.getStartupStateMachine();
                coordinator = new StartupCoordinator(machine);
                StartupStateMachineHolder.startupCoordinator = coordinator;
            }
        }
        long currentTime = SystemClock.uptimeMillis();
        Class<?> caller = context.getClass();
        StartupStateMachine stateMachine = coordinator.stateMachine;
        ApplicationStartInfo startInfo = new ApplicationStartInfo(caller, currentTime);
        // Each launch takes the next request id, so the start record and the queued intent share
        // one id. For example, if nextRequestId is 5, this launch uses 5 and leaves 6 for the next
        // one.
        int requestId = stateMachine.nextRequestId;
        stateMachine.nextRequestId = requestId + 1;
        stateMachine.startTracker.records.addStart(requestId, startInfo);
        stateMachine.coreCountersProvider.get();
        // The intent is queued with its id before the launch call, which pairs it with the start
        // record added above.
        PendingStartRegistry.INSTANCE.pending.add(new PendingStart(intent, requestId));
        ActivityLauncher.launch(intent, context);
    }
}
