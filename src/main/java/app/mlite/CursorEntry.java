package app.mlite;

/**
 * A list entry row: title, subtitle, kind and timestamp.
 */
public interface CursorEntry extends RowView {
    long getTimestamp();

    String getTitle();

    int getKind();

    String getSubtitle();
}
