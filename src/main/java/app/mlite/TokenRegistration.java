package app.mlite;

/**
 * One registration of the FCM token with the servers, made by a token refresh pass.
 */
public final class TokenRegistration {
    public final TokenRegistry registry;
    public final String providerName;

    public TokenRegistration(TokenRegistry registry) {
        this.registry = registry;
        this.providerName = TokenRegistry.FCM;
    }
}
