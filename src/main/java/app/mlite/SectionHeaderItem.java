/*
 * A section header that holds only its title and uses SectionHeaderBinder's layout id.
 */
package app.mlite;

public final class SectionHeaderItem implements ThreadListItem {
    public final String title;

    @Override
    public int getLayoutRes() {
        return 2131493196;
    }

    public SectionHeaderItem(String str) {
        this.title = str;
    }
}
