package app.mlite;

/** A tap on a picker cell opens the item in the editor through the edit plugin. */
public final class EntryEditAction extends SingleSelectTarget {
    public final EditActionHolder editActionHolder;

    public EntryEditAction(EditActionHolder editActionHolder, int source, String baseFragmentTag) {
        super(new MediaEditorLauncher(editActionHolder.registry), source, baseFragmentTag);
        this.editActionHolder = editActionHolder;
    }
}
