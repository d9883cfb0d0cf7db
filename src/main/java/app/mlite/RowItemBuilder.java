package app.mlite;

/** Fields of a RowItem, filled in before the item is made. */
public final class RowItemBuilder {
    public ActionIcon icon;
    public String text;
    public String imageUri;
    public String label;
}
