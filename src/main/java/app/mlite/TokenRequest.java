package app.mlite;

/**
 * Asks the graph server for an access token of another app id in exchange for the signed-in
 * user's token. sessionKey may be null.
 */
public final class TokenRequest {
    public final String sessionKey;
    public final String accessToken;
    public final String appId;

    public TokenRequest(String sessionKey, String accessToken, String appId) {
        this.sessionKey = sessionKey;
        this.accessToken = accessToken;
        this.appId = appId;
    }
}
