/*
 * Holds a data source and discards both results and errors, so neither outcome triggers any work.
 */
package app.mlite;

public final class IgnoringCallback extends ResultCallback {
    public final DataSource dataSource;

    @Override // app.mlite.ResultCallback
    public final void onResult(Object obj) {
    }

    public IgnoringCallback(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override // app.mlite.ResultCallback
    public final void onError(Exception exc) {
    }
}
