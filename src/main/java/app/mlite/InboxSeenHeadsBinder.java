package app.mlite;

/**
 * Once a row's seen heads have loaded, draws them and tells the list that the row changed.
 */
public final class InboxSeenHeadsBinder implements SeenHeadsBinder {
    @Override
    public void bindHeads(ComposerCallbacks composerCallbacks, int position, ListAdapterBase adapter, SeenHeadsRenderer renderer, SeenHeadsSource source) {
        if (source.isLoading()) {
            return;
        }
        renderer.render(source.getItems());
        adapter.notifyItemChanged(position);
    }
}
