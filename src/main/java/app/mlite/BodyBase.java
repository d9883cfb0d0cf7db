package app.mlite;

/**
 * Per-call record of a response body, made by a BodyFactory for each HTTP call.
 */
public abstract class BodyBase {
}
