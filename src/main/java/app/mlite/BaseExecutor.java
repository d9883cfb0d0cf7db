package app.mlite;

/** Base of the app's named background executors. */
public abstract class BaseExecutor {
}
