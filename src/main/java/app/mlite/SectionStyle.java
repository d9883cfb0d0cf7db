package app.mlite;

/** Says where a settings list's sections end: before each spacing row and at the list's end. */
public final class SectionStyle {
    public final SettingsListModel list;

    public SectionStyle(SettingsListModel list) {
        this.list = list;
    }

    public boolean isSectionEnd(int position) {
        int next = position + 1;
        return next >= list.items.size() || list.isItemOfType(next, SpacingRow.VIEW_TYPE);
    }
}
