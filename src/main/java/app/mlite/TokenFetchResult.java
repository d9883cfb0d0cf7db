package app.mlite;

/**
 * How a token request failed, if it did: the error, or null.
 */
public final class TokenFetchResult {
    public volatile Exception error;
}
