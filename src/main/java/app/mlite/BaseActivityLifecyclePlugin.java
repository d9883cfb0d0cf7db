package app.mlite;

/**
 * The base-activity lifecycle plugin of one activity.
 */
public final class BaseActivityLifecyclePlugin {
    public final BaseActivityLifecycleImpl implementation = new BaseActivityLifecycleImpl();
}
