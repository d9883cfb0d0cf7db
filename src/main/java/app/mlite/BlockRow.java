package app.mlite;

/**
 * The block row of a contact's settings screen, which BlockViewRowHolder holds once it is set up.
 */
public final class BlockRow {
    public BlockPresenter presenter;
}
