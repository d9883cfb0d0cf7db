package app.mlite;

/** A step that the API requests of a ServiceConfig pass through (authentication, processing). */
public interface ApiInterceptor {
}
