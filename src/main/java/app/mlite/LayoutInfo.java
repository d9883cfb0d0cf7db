package app.mlite;

/**
 * The laid-out size of a view (offset plus extent), kept up to date by SizeUpdater.
 */
public final class LayoutInfo {
    public int size;
}
