package app.mlite;

import androidx.fragment.app.Fragment;

import com.ralteria.mlite.coreui.base.MLiteBaseFrontDoorActivity;

/** Finds the start-up tracker of the activity that hosts a fragment. */
public final class ActivityTrackerLookup {
    public final Fragment fragment;

    public ActivityTrackerLookup(Fragment fragment) {
        this.fragment = fragment;
    }

    /** The host activity's tracker, or null when the host is not an instrumented activity. */
    public static ActivityStartupTracker find(ActivityTrackerLookup lookup) {
        if (lookup.fragment.getActivity() instanceof MLiteBaseFrontDoorActivity) {
            BaseActivityInstrumentation instrumentation =
                    ((MLiteBaseFrontDoorActivity) lookup.fragment.getActivity()).activityDelegate.instrumentation;
            return instrumentation != null ? instrumentation.activityTracker : null;
        }
        return null;
    }
}
