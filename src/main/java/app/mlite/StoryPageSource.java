package app.mlite;

/** The rows of a page of the story viewer and the parser that makes the page's story from them. */
public final class StoryPageSource {
    public final RowView rows;
    public final RowParser parser;

    public StoryPageSource(RowView rows, RowParser parser) {
        this.rows = rows;
        this.parser = parser;
    }

    /** The stories of the rows, one per row. */
    public java.util.List<StoryItem> parseAll() {
        java.util.List<StoryItem> items = new java.util.ArrayList<>();
        if (rows.moveToFirst()) {
            do {
                items.add(parser.parse(rows));
            } while (rows.moveToNext());
        }
        return items;
    }
}
