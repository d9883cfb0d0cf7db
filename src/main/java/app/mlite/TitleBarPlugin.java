package app.mlite;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.ralteria.mlite.common.threadkey.ThreadKey;

/**
 * The plugin of mlite.threadview.titlebar.TitleBarInterfaceSpec as ExperienceRegistry builds it:
 * the implementation id and the arguments that the registry passes.
 */
public final class TitleBarPlugin {
    public final String id;
    public final Context context;
    public final FragmentManager fragmentManager;
    public final ActionDispatcher actionDispatcher;
    public final ThreadKey threadKey;
    public final View.OnClickListener clickListener;

    public TitleBarPlugin(String id, Context context, FragmentManager fragmentManager, ActionDispatcher actionDispatcher, ThreadKey threadKey, View.OnClickListener clickListener) {
        this.id = id;
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.actionDispatcher = actionDispatcher;
        this.threadKey = threadKey;
        this.clickListener = clickListener;
    }
}
