package app.mlite;

import android.app.Activity;

/**
 * The base-activity lifecycle plugin of one activity.
 */
public final class BaseActivityLifecyclePlugin {
    public final BaseActivityLifecycleImpl implementation = new BaseActivityLifecycleImpl();
    /** The implementation id and the activity when ExperienceRegistry builds it, else null. */
    public final String id;
    public final Activity activity;

    public BaseActivityLifecyclePlugin() {
        this(null, null);
    }

    public BaseActivityLifecyclePlugin(String id, Activity activity) {
        this.id = id;
        this.activity = activity;
    }
}
