package app.mlite;

/** Runs the requests that a request holder hands over. */
public interface RequestHandler {
}
