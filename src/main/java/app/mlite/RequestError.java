package app.mlite;

/** Why a request failed: its domain ("Cancellation", ...), the request, and whether a retry may help. */
public final class RequestError {
    public final String domain;
    public final long requestId;
    public final boolean cancelled;
    public final String message;
    public final boolean retryable;
    public final Throwable cause;

    public RequestError(String domain, long requestId, boolean cancelled, String message, boolean retryable, Throwable cause) {
        this.domain = domain;
        this.requestId = requestId;
        this.cancelled = cancelled;
        this.message = message;
        this.retryable = retryable;
        this.cause = cause;
    }
}
