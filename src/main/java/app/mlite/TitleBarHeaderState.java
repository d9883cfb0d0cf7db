/*
 * Bundles what the thread title bar works with for one thread: the context, host FragmentManager,
 * dispatcher, toolbar, thread key and listener passed in, plus a FragmentController found from the
 * toolbar and a new TitleColorState. busy, menuPlugin and profileRowApi are mutable and start
 * false or null. ThreadViewMenuClickListener reads menuPlugin whenever busy is false.
 */
package app.mlite;

import android.content.Context;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.ralteria.mlite.common.threadkey.ThreadKey;

public final class TitleBarHeaderState {
    public final FragmentManager host;
    public final TitleColorState viewModel;
    public final ThreadViewListener listener;
    public final ThreadKey threadKey;
    public final Context context;
    public final Toolbar toolbar;
    public final FragmentController fragmentManager;
    public boolean busy;
    public final ActionDispatcher callbacks;
    public MenuPluginHolder menuPlugin;
    public ProfileRowApi profileRowApi;

    public TitleBarHeaderState(Context context2, FragmentManager fragmentManager2, ActionDispatcher actionDispatcher, Toolbar toolbar2, ThreadKey threadKey2, ThreadViewListener threadViewListener) {
        this.context = context2;
        this.host = fragmentManager2;
        this.callbacks = actionDispatcher;
        this.toolbar = toolbar2;
        this.threadKey = threadKey2;
        this.listener = threadViewListener;
        // The field named fragmentManager holds this FragmentController, found from the toolbar,
        // while host holds the FragmentManager passed in.
        this.fragmentManager = FragmentManagerFinder.find(toolbar2);
        this.viewModel = new TitleColorState();
    }
}
