package app.mlite;

/**
 * An activity whose lifecycle callbacks are forwarded to its delegates.
 */
public interface ActivityLifecycleHost extends ReadyStateHost {
}
