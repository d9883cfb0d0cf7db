package app.mlite;

/** When a stored GraphQL request was sent (elapsed realtime), to time its response. */
public final class RequestTiming {
    public final long sentAtMs;

    public RequestTiming(long sentAtMs) {
        this.sentAtMs = sentAtMs;
    }
}
