package app.mlite;

/**
 * Thrown when a query of the sync engine gives no rows (the engine reported a failure).
 */
public final class QueryFailedException extends RuntimeException {
    public QueryFailedException(String message) {
        super(message);
    }
}
