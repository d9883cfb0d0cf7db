/*
 * A LoadResult that carries a successful media query result, the counterpart of ErrorLoadResult.
 */
package app.mlite;

public final class ValueLoadResult implements LoadResult {
    public final MediaQueryResult result;

    public ValueLoadResult(MediaQueryResult mediaQueryResult) {
        this.result = mediaQueryResult;
    }
}
