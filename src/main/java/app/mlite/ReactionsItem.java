package app.mlite;

/** An item of a reactions panel: its label, its image, and whether it is checked and enabled. */
public interface ReactionsItem {
    String getLabel();

    ItemImage getImage();

    boolean isChecked();

    boolean isEnabled();
}
