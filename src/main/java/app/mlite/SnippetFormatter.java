package app.mlite;

/** The second line of a person's row: their presence while they are active, otherwise none. */
public final class SnippetFormatter {
    private SnippetFormatter() {
    }

    public static String format(NamedRow row) {
        return row.isOnline() ? AppContext.get().getString(R.string.snippet_active_now) : null;
    }
}
