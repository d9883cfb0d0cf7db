package app.mlite;

/**
 * Plugin interface of the base activity lifecycle ("BaseActivityLifecycle" spec), built by
 * PluginInterfaceFactory for an activity.
 */
public interface BaseActivityLifecycleInterface {
}
