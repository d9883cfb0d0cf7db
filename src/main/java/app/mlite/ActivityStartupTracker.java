package app.mlite;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.facebook.crudolib.startup.StartupStateMachine;

import java.util.HashSet;

/**
 * The start-up record of one activity and the fragments it has created and started; it logs the
 * activity's steps towards ready.
 */
public final class ActivityStartupTracker implements ReadyEventListener {
    public final StartupStateMachine stateMachine;
    public final Activity activity;
    public ActivityStartupRecord currentState;
    public final HashSet<Fragment> createdFragments = new HashSet<>();
    public final HashSet<Fragment> startedFragments = new HashSet<>();

    public ActivityStartupTracker(StartupStateMachine stateMachine, Activity activity) {
        this.stateMachine = stateMachine;
        this.activity = activity;
        // Replaced by the state machine's record for this activity in onPreCreate.
        this.currentState = new ActivityStartupRecord(activity.hashCode(), ProcessWarmth.UNKNOWN, null);
    }

    @Override
    public void reportEvent(String event) {
        Logger.log("ActivityStartupTracker", "%s %s", activity.getClass().getSimpleName(), event);
    }
}
