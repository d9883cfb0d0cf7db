package app.mlite;

/** How a block screen row is drawn: plain, emphasized (the suggested action) or greyed out. */
public enum RowStyle {
    DEFAULT,
    EMPHASIZED,
    DISABLED
}
