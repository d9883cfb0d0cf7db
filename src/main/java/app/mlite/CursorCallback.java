package app.mlite;

/**
 * Receives what a loader loads: the row view of a query when it loads or changes, and the end of
 * that data when the loader is reset or closed.
 *
 * <p>The callbacks name these two events in more than one way. Each event is a chain of names:
 * the loader calls the first one (onLoadFinished, onLoaderReset or onError) and each default passes
 * the call on to the next name, so a callback overrides whichever name it uses.
 */
public interface CursorCallback {
    default void onLoadFinished(Object result) {
        onResult(result);
    }

    default void onResult(Object result) {
        onCursorLoaded(result);
    }

    default void onCursorLoaded(Object result) {
        onLoaded(result);
    }

    default void onLoaded(Object result) {
        onCursorChanged(result);
    }

    default void onCursorChanged(Object result) {
    }

    default void onLoaderReset() {
        onCursorReset();
    }

    default void onCursorReset() {
        onComplete();
    }

    default void onComplete() {
        onReset();
    }

    default void onReset() {
        onCursorClosed();
    }

    default void onCursorClosed() {
    }

    /** The query failed; the data the callback showed is gone. */
    default void onError() {
        onLoaderReset();
    }
}
