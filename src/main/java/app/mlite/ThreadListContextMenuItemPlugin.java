package app.mlite;

import android.content.Context;
import android.content.res.Resources;

import androidx.fragment.app.FragmentManager;

/**
 * The plugin of mlite.threadlist.contextmenu.ThreadListContextMenuItemInterfaceSpec as
 * ExperienceRegistry builds it: the implementation id and the arguments that the registry passes.
 */
public final class ThreadListContextMenuItemPlugin {
    public final String id;
    public final Context context;
    public final Resources resources;
    public final FragmentManager fragmentManager;
    public final TimedRow timedRow;

    public ThreadListContextMenuItemPlugin(String id, Context context, Resources resources, FragmentManager fragmentManager, TimedRow timedRow) {
        this.id = id;
        this.context = context;
        this.resources = resources;
        this.fragmentManager = fragmentManager;
        this.timedRow = timedRow;
    }
}
