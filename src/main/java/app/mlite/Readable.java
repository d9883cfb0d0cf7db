package app.mlite;

/**
 * A row with a label and its place in a list: sort order and rank.
 */
public interface Readable extends RowView {
    int getSortOrder();

    String getLabel();

    int getRank();
}
