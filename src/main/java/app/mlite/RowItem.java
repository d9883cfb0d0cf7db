package app.mlite;

/** One segment of the sticker keyboard's control: an icon with a text, or a pack's image and label. */
public final class RowItem {
    public final ActionIcon icon;
    public final String text;
    public final String imageUri;
    public final String label;

    public RowItem(RowItemBuilder builder) {
        this.icon = builder.icon;
        this.text = builder.text;
        this.imageUri = builder.imageUri;
        this.label = builder.label;
    }

    /** The segment's caption: the text, else the pack's label. */
    @Override
    public String toString() {
        return text != null ? text : String.valueOf(label);
    }
}
