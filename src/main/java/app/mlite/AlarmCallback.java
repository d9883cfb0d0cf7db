package app.mlite;

import android.app.Service;
import android.os.ConditionVariable;

/**
 * Ends an alarm-started run of the job scheduler: opens the condition the service thread waits on.
 * A run that asks to be rescheduled already has its alarms set again by the scheduler.
 */
public final class AlarmCallback implements JobCompletionCallback {
    public final Service service;
    public final ConditionVariable done;

    public AlarmCallback(Service service, ConditionVariable done) {
        this.service = service;
        this.done = done;
    }

    @Override
    public void onJobFinished(boolean needsReschedule) {
        done.open();
    }
}
