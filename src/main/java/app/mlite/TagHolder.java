package app.mlite;

/** The UI tag that frame-drop events of one list are logged under; loggers lock on it. */
public final class TagHolder {
    public final String tag;

    public TagHolder(String tag) {
        this.tag = tag;
    }
}
