/*
 * A LoadResult that carries the exception a load failed with.
 */
package app.mlite;

public final class ErrorLoadResult implements LoadResult {
    public final Exception error;

    public ErrorLoadResult(Exception exc) {
        this.error = exc;
    }
}
