package app.mlite;

/**
 * Base type for requests passed to RequestCallback.onResponse.
 */
public abstract class Request {
    /** The result that a chained callback stored for this request; null until one arrives. */
    public Object result;
}
