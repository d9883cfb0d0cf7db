package app.mlite;

/**
 * Base of the callbacks handed to a sync run; a subclass overrides nothing to keep the default
 * handling.
 */
public abstract class SyncCallbackBase {
}
