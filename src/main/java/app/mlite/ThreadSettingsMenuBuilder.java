package app.mlite;

import com.ralteria.mlite.common.threadkey.ThreadKey;

/**
 * The items of a thread's settings overflow menu: a group can be renamed and given a photo, a
 * one-to-one thread has neither. The item keys are built once and kept in menuItems.
 */
public final class ThreadSettingsMenuBuilder {
    public final ThreadKey threadKey;
    /** Null until the overflow menu first asks for its items. */
    public String[] menuItems;

    public ThreadSettingsMenuBuilder(ThreadKey threadKey) {
        this.threadKey = threadKey;
    }

    public static boolean hasChangeName(ThreadSettingsMenuBuilder builder) {
        return builder.threadKey.isGroup();
    }

    public static boolean hasChangePhoto(ThreadSettingsMenuBuilder builder) {
        return builder.threadKey.isGroup();
    }

    public static int countItems(ThreadSettingsMenuBuilder builder) {
        return (hasChangeName(builder) ? 1 : 0) + (hasChangePhoto(builder) ? 1 : 0);
    }
}
