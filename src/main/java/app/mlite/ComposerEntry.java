package app.mlite;

/**
 * One button of the composer bar: its icon and label, the composer action type that a tap
 * dispatches, and its slot (0 inline or in the plus drawer, 1 the extra button).
 */
public final class ComposerEntry {
    public final ActionIcon icon;
    public final int labelRes;
    public final int type;
    public final int slot;

    public ComposerEntry(ActionIcon icon, int labelRes, int type, int slot) {
        this.icon = icon;
        this.labelRes = labelRes;
        this.type = type;
        this.slot = slot;
    }
}
