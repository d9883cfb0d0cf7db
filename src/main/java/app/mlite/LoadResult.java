package app.mlite;

/**
 * The outcome of a load: a value or an error.
 */
public interface LoadResult {
}
