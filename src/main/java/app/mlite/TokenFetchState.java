package app.mlite;

import android.os.ConditionVariable;

/**
 * A token request in flight: the fetched token (null until fetched, or on failure) and the latch
 * that opens once the request has ended.
 */
public final class TokenFetchState {
    public final TokenFetchResult result;
    public final ConditionVariable latch = new ConditionVariable(false);
    public volatile String token;

    public TokenFetchState(TokenFetchResult result) {
        this.result = result;
    }
}
