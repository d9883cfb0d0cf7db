package app.mlite;

/**
 * Updater for when seen heads are off: the view is left as it is.
 */
public final class NoopViewUpdater implements ViewUpdater {
    @Override
    public void refresh() {
    }
}
