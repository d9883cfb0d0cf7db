/*
 * Observer that passes an adapter's change event on to the merged source it belongs to.
 */
package app.mlite;

public final class SourceObserver extends ActionListener {
    public final MergedLiveSource owner;
    public final ListAdapterBase source;

    public SourceObserver(MergedLiveSource owner, ListAdapterBase source) {
        this.owner = owner;
        this.source = source;
    }

    @Override
    public final void onChanged() {
        this.owner.notifySourcesChanged();
    }
}
