package app.mlite;

import android.content.Context;

import com.ralteria.mlite.common.threadkey.ThreadKey;

/**
 * The items of a thread's settings overflow menu: a group can be renamed and given a photo, a
 * one-to-one thread has neither. The item keys are built once and kept in menuItems.
 */
public final class ThreadSettingsMenuBuilder extends OverflowMenuPlugins {
    /** Null until the overflow menu first asks for its items. */
    public String[] menuItems;

    public ThreadSettingsMenuBuilder(Context context, ThreadKey threadKey) {
        super(context, threadKey);
    }

    public static boolean hasChangeName(ThreadSettingsMenuBuilder builder) {
        return hasChangeNameItem(builder);
    }

    public static boolean hasChangePhoto(ThreadSettingsMenuBuilder builder) {
        return hasChangePhotoItem(builder);
    }

    public static int countItems(ThreadSettingsMenuBuilder builder) {
        return getItemCount(builder);
    }
}
