package app.mlite;

/**
 * Row holder that only passes its argument to AddAccountRow.
 */
public class ContextualBaseHolder extends AddAccountRow {
    public ContextualBaseHolder(RowState state) {
        super(state);
    }

    public ContextualBaseHolder(int i) {
        super(i);
    }
}
