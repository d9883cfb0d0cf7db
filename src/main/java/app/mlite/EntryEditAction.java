package app.mlite;

/** A tap on a picker cell opens the item in the editor through the edit plugin. */
public final class EntryEditAction extends EditAction {
    public final EditActionHolder editActionHolder;
    /** Where the picker was opened from (1 gallery, 2 keyboard, 3 camera). */
    public final int source;
    public final String baseFragmentTag;

    public EntryEditAction(EditActionHolder editActionHolder, int source, String baseFragmentTag) {
        this.editActionHolder = editActionHolder;
        this.source = source;
        this.baseFragmentTag = baseFragmentTag;
    }
}
