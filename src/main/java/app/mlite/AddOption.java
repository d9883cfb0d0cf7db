package app.mlite;

/** One option that can be added: its icon and its label. */
public final class AddOption {
    public final int iconRes;
    public final CharSequence label;

    public AddOption(int iconRes, CharSequence label) {
        this.iconRes = iconRes;
        this.label = label;
    }
}
