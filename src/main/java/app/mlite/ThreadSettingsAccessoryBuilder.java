package app.mlite;

import java.util.ArrayList;
import java.util.List;

/** Collects the accessory items of a title bar; an overflow menu, when set, goes last. */
public final class ThreadSettingsAccessoryBuilder {
    public List<TitleBarItem> items = new ArrayList<>();
    public TitleBarItem overflowMenu;

    /** Starts from no items and no overflow menu. */
    public static void initDefaults(ThreadSettingsAccessoryBuilder builder) {
        builder.items = new ArrayList<>();
        builder.overflowMenu = null;
    }
}
