package app.mlite;

/** Identifies one request while it runs. */
public final class RequestInfo {
    public final long id;

    public RequestInfo(long id) {
        this.id = id;
    }
}
