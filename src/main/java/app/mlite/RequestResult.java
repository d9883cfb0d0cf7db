package app.mlite;

/** What a successful request produced. */
public final class RequestResult {
}
