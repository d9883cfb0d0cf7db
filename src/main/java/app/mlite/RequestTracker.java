/*
 * Tracks requests through a map from each callback to its pending entry and keeps an executor
 * built from the context. deliverFailure stores an error in the callback's entry, clears any
 * result, wakes the waiter and drops the entry.
 */
package app.mlite;

import java.util.HashMap;
import java.util.Map;

public final class RequestTracker {
    public RequestExecutor scheduler;
    public Map<RequestCallback2, PendingRequest> pending;

    public RequestTracker(AppContext context) {
        this.scheduler = new RequestExecutor(context);
        this.pending = new HashMap<>();
    }

    public static void deliverFailure(
            RequestTracker manager, RequestCallback2 callback, RequestError error) {
        // No entry means the request already finished or was never tracked, and the call then does
        // nothing.
        PendingRequest entry = manager.pending.get(callback);
        if (entry != null) {
            entry.result = null;
            entry.error = error;
            synchronized (entry) {
                entry.notify();
            }
            manager.pending.remove(callback);
        }
    }
}
