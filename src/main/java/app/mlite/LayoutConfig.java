package app.mlite;

/** The layout of a list row and its order key among the rows of its list. */
public final class LayoutConfig {
    public final int layoutRes;
    public final int order;

    public LayoutConfig(int layoutRes, int order) {
        this.layoutRes = layoutRes;
        this.order = order;
    }
}
