package app.mlite;

/** A GraphQL response of a shape that its query does not expect. */
public final class UnexpectedResponseException extends RuntimeException {
    public UnexpectedResponseException(String message) {
        super(message);
    }
}
