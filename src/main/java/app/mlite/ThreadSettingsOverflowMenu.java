/*
 * Exposes the overflow menu's item keys. It builds them lazily and caches the array on the wrapped
 * menu's builder, so wrappers sharing that builder see one array.
 */
package app.mlite;

/**
 * Menu
 */
public final class ThreadSettingsOverflowMenu {
    public final ThreadSettingsMenu menu;

    public ThreadSettingsOverflowMenu(ThreadSettingsMenu menu) {
        this.menu = menu;
    }

    /**
     * The keys of the overflow menu items, built once and then cached.
     */
    public String[] getMenuItems() {
        final ThreadSettingsMenuBuilder threadSettingsMenuBuilder = this.menu.builder;
        String[] menuItems = threadSettingsMenuBuilder.menuItems;
        // The slot count comes from countItems. change_name, when present, takes index 0 and
        // change_photo the next free index, so both give two keys and change_photo alone sits at
        // index 0.
        if (menuItems == null) {
            final int size = ThreadSettingsMenuBuilder.countItems(threadSettingsMenuBuilder);
            int count = 0;
            threadSettingsMenuBuilder.menuItems = new String[size];
            if (ThreadSettingsMenuBuilder.hasChangeName(threadSettingsMenuBuilder)) {
                threadSettingsMenuBuilder.menuItems[0] = "change_name";
                count = 1;
            }
            if (ThreadSettingsMenuBuilder.hasChangePhoto(threadSettingsMenuBuilder)) {
                threadSettingsMenuBuilder.menuItems[count] = "change_photo";
            }
            menuItems = threadSettingsMenuBuilder.menuItems;
        }
        return menuItems;
    }
}
