package app.mlite;

/** Redraws the picker grid when the selection changes, so the cells show their picked state. */
public final class AdapterSelectionListener implements SelectionController.Listener {
    public final ComposerButtonState adapter;

    public AdapterSelectionListener(ComposerButtonState adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSelectionChanged(int count, boolean restored) {
        adapter.notifyDataSetChanged();
    }
}
