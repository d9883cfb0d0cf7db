package app.mlite;

/**
 * Signs API requests: with the app's signature, and (unless unauthenticatedOnly) with the
 * signed-in user's token when there is one.
 */
public final class AuthInterceptor implements ApiInterceptor {
    public final String appSignature;
    public final boolean unauthenticatedOnly;

    public AuthInterceptor(String appSignature, boolean unauthenticatedOnly) {
        this.appSignature = appSignature;
        this.unauthenticatedOnly = unauthenticatedOnly;
    }
}
