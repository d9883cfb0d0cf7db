package app.mlite;

/** The kinds of tile views that a list row's tile slot can hold. */
public final class ChildViewIds {
    public static final RowIcon IMAGE = new ImageViewFactory();

    private ChildViewIds() {
    }
}
