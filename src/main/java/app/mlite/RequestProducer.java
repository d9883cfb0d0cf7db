package app.mlite;

/** Base of the holders that keep a request's current state for the code that runs it. */
public abstract class RequestProducer {
}
