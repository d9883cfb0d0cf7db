/*
 * Holds one request in an atomic reference next to the handler it came from, so other threads can
 * read or replace the current request without locking.
 */
package app.mlite;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicRequestSource extends RequestProducer {
    public final AtomicReference<RequestInfo> current;
    public final RequestHandler source;

    public AtomicRequestSource(RequestInfo initial, RequestHandler source) {
        super();
        this.current = new AtomicReference<>(initial);
        this.source = source;
    }
}
