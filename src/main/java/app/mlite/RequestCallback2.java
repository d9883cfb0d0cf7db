/*
 * Completes a tracked request by finding this listener's entry in the tracker's pending map,
 * storing the outcome there, waking any thread waiting on that entry and removing it. Progress and
 * start events are ignored.
 */
package app.mlite;

public final class RequestCallback2 implements RequestProgressListener {
    public final RequestTracker manager;

    public RequestCallback2(RequestTracker manager) {
        this.manager = manager;
    }

    @Override
    public final void onProgress(float progress) {}

    @Override
    public final void onStart() {}

    @Override
    public final void onCancel() {
        RequestTracker tracker = this.manager;
        PendingRequest entry = (PendingRequest) tracker.pending.get(this);
        if (entry != null) {
            long requestId = entry.request.id;
            RequestTracker.deliverFailure(
                tracker,
                this,
                new RequestError("Cancellation", requestId, true, null, false, null));
        }
    }

    @Override
    public final void onSuccess(RequestResult result) {
        RequestTracker tracker = this.manager;
        PendingRequest entry = (PendingRequest) tracker.pending.get(this);
        if (entry != null) {
            entry.result = result;
            entry.error = null;
            // notify needs the entry's monitor, and because the fields are set first, a waiter
            // that wakes sees the final result.
            synchronized (entry) {
                entry.notify();
            }
            // Removing the entry makes any later event on this listener a no-op.
            tracker.pending.remove(this);
        }
    }

    @Override
    public final void onFailure(RequestError error) {
        RequestTracker.deliverFailure(this.manager, this, error);
    }
}
