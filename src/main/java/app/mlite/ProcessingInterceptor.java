package app.mlite;

/** The last step of a ServiceConfig's API requests, after the interceptors set before it. */
public final class ProcessingInterceptor implements ApiInterceptor {
}
