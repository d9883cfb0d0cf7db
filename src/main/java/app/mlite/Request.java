package app.mlite;

/**
 * Base type for requests passed to RequestCallback.onResponse.
 */
public abstract class Request {

}
