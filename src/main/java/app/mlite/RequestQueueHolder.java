/*
 * Gives a ViewHolderSource access to its RequestQueue.
 */
package app.mlite;

public interface RequestQueueHolder extends ViewHolderSource {
   RequestQueue getRequestQueue();
}
