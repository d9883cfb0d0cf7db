/*
 * Slot for one request that later gets either a result or an error, and whose monitor wakes a
 * waiting thread.
 */
package app.mlite;

public final class PendingRequest {
    public RequestInfo request;
    public RequestResult result;
    public RequestError error;

    public PendingRequest(RequestInfo request) {
        this.request = request;
        // Both outcomes start null until a callback fills one of them in.
        this.result = null;
        this.error = null;
    }
}
