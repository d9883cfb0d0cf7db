package app.mlite;

/**
 * The process-wide registry of the app's queries (QueryHolder.instance).
 */
public final class QueryRegistry {
}
