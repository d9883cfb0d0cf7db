package app.mlite;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.ralteria.mlite.common.threadkey.ThreadKey;

/**
 * The plugin of mlite.threadsettings.overflowmenu.ThreadSettingsOverflowMenuInterfaceSpec as
 * ExperienceRegistry builds it: the implementation id and the arguments that the registry passes.
 */
public final class ThreadSettingsMenu {
    public final String id;
    public final Context context;
    public final FragmentManager fragmentManager;
    public final ThreadKey threadKey;
    public final MessageRow messageRow;
    public final ThreadSettingsCallbacks threadSettingsCallbacks;
    /** The menu's items, built from the thread. */
    public final ThreadSettingsMenuBuilder builder;

    public ThreadSettingsMenu(String id, Context context, FragmentManager fragmentManager, ThreadKey threadKey, MessageRow messageRow, ThreadSettingsCallbacks threadSettingsCallbacks) {
        this.id = id;
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.threadKey = threadKey;
        this.messageRow = messageRow;
        this.threadSettingsCallbacks = threadSettingsCallbacks;
        this.builder = new ThreadSettingsMenuBuilder(context, threadKey);
    }
}
