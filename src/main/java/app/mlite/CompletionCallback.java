/*
 * Callback with one no-argument method that signals completion.
 */
package app.mlite;

public interface CompletionCallback {
    void onComplete();
}
