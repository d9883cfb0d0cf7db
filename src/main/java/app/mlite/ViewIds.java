package app.mlite;

/** The kinds of accessory views that a list row's accessory slot can hold. */
public final class ViewIds {
    public static final RowIcon SWITCH = new SwitchFactory();

    private ViewIds() {
    }
}
