/*
 * Receives either a ThreadCallback event, or a result made of two strings and a ServerThreadKey.
 */
package app.mlite;

public interface EventCallback {
    void onEvent(ThreadCallback callback);

    void onResult(String first, String second, ServerThreadKey threadKey);
}
