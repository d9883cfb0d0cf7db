package app.mlite;

/** How many media items are selected, their names in one line, and the adapter that shows them. */
public final class MediaSelectionState {
    public final ComposerRecipientAdapter adapter;
    public int count;
    public String summary;

    public MediaSelectionState(ComposerRecipientAdapter adapter) {
        this.adapter = adapter;
    }
}
