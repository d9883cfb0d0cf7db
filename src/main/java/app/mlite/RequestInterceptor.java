package app.mlite;

/** A step that every HTTP call of the network instance passes through. */
public final class RequestInterceptor {
}
