package app.mlite;

import android.app.Activity;

/**
 * The lifecycle plugin of a base activity (told of onCreate and onDestroy).
 */
public final class BaseActivityLifecycle {
    public final Activity activity;
    public final BaseActivityLifecyclePlugin plugin = new BaseActivityLifecyclePlugin();

    private BaseActivityLifecycle(Activity activity) {
        this.activity = activity;
    }

    public static BaseActivityLifecycle create(Activity activity) {
        return new BaseActivityLifecycle(activity);
    }
}
