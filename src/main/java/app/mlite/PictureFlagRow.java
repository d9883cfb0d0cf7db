package app.mlite;

/**
 * Row with a label (a thread's picture URL) and a flag (whether that picture was set by hand).
 */
public interface PictureFlagRow extends RowView {
    boolean isFlagged();

    String getLabel();
}
