package app.mlite;

/**
 * Statement of SearchResultUpdater; its values are bound through the writer.
 */
public final class SearchResultUpdate extends Statement {
    public SearchResultUpdate(BindStatement bindings) {
        super(bindings);
    }
}
