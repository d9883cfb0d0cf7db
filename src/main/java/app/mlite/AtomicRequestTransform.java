/*
 * Bundles a request held in an atomic reference with its target, a handler stored as scheduler,
 * and a retry flag; the constructor only stores them.
 */
package app.mlite;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicRequestTransform extends RequestProducer {
    public final AtomicReference<RequestInfo> state;
    public final RequestTarget target;
    public final RequestHandler scheduler;
    public final boolean retry;

    public AtomicRequestTransform(
        RequestInfo initial, RequestTarget target, boolean retry, RequestHandler scheduler) {
        super();
        // The reference itself is final, so only its contents change after construction.
        this.state = new AtomicReference<>(initial);
        this.target = target;
        this.retry = retry;
        this.scheduler = scheduler;
    }
}
