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

    /** A row of the config's layout; the config's order places it among the list's rows. */
    public ContextualBaseHolder(LayoutConfig layoutConfig) {
        super(layoutConfig.layoutRes);
        this.layoutConfig = layoutConfig;
    }

    public LayoutConfig layoutConfig;
}
