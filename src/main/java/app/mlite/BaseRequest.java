package app.mlite;

/**
 * Base of request records.
 */
public abstract class BaseRequest {
}
