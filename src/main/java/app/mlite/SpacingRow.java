package app.mlite;

/** A gap between sections of a settings list; SpacingDecoration gives it its height. */
public final class SpacingRow implements ListRowItem {
    public static final int VIEW_TYPE = 7;

    public final MigSpacing spacing;

    public SpacingRow(MigSpacing spacing) {
        this.spacing = spacing;
    }

    @Override
    public boolean isSelectable() {
        return false;
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    @Override
    public String getKey() {
        return null;
    }
}
