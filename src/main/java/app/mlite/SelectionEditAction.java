package app.mlite;

/** A tap on a picker cell toggles the item in the selection, edited together later. */
public final class SelectionEditAction extends MultiSelectHost {
    public final MediaPickerSelectionManager selectionManager;

    public SelectionEditAction(MediaPickerSelectionManager selectionManager) {
        super(selectionManager);
        this.selectionManager = selectionManager;
    }
}
