package app.mlite;

/** A tap on a picker cell toggles the item in the selection, edited together later. */
public final class SelectionEditAction extends EditAction {
    public final MediaPickerSelectionManager selectionManager;

    public SelectionEditAction(MediaPickerSelectionManager selectionManager) {
        this.selectionManager = selectionManager;
    }
}
