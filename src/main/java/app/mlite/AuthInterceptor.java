package app.mlite;

/**
 * The interceptor of a ServiceConfig's API requests that names how they are to be signed: the
 * app's signature, and whether only unauthenticated requests are made. It holds these only.
 */
public final class AuthInterceptor implements ApiInterceptor {
    public final String appSignature;
    public final boolean unauthenticatedOnly;

    public AuthInterceptor(String appSignature, boolean unauthenticatedOnly) {
        this.appSignature = appSignature;
        this.unauthenticatedOnly = unauthenticatedOnly;
    }
}
