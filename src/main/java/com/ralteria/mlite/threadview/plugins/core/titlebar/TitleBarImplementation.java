package com.ralteria.mlite.threadview.plugins.core.titlebar;

import android.content.Context;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import app.mlite.ActionDispatcher;
import app.mlite.ProfileRowApi;
import app.mlite.ThreadViewListener;
import app.mlite.TitleBarHeaderState;
import app.mlite.TitleColorState;

import com.ralteria.mlite.common.threadkey.ThreadKey;

/**
 * A conversation's title bar (mlite.threadview.core.titlebar.TitleBarImplementation): its toolbar
 * holds the conversation menu (voice call, video call, settings), built again for the thread's
 * capabilities each time the thread's row loads.
 */
public final class TitleBarImplementation {
    public final ThreadKey threadKey;
    public final Toolbar menuToolbar;
    public final TitleBarHeaderState headerState;
    /** Builds the menu; at most one run is queued at a time. */
    public final Runnable refreshRunnable = new TitleBarImplementation$1(this);

    public TitleBarImplementation(Context context, FragmentManager fragmentManager, ActionDispatcher actionDispatcher,
            Toolbar toolbar, ThreadKey threadKey, ThreadViewListener listener) {
        this.threadKey = threadKey;
        this.menuToolbar = toolbar;
        this.headerState = new TitleBarHeaderState(context, fragmentManager, actionDispatcher, toolbar, threadKey, listener);
    }

    /** Takes the thread's newly loaded row and builds the menu again for it. */
    public void onThreadCursorLoaded(ProfileRowApi row) {
        headerState.profileRowApi = row;
        // The thread's colour (the one chosen on this device, else the server's) tints the menu
        // icons and the title; without one they are dark grey.
        int color = row.hasThemeColor() ? row.getThemeColor()
                : row.hasDefaultColor() ? row.getDefaultColor() : TitleColorState.DEFAULT_COLOR;
        headerState.viewModel.color = color;
        menuToolbar.setTitleTextColor(color);
        menuToolbar.removeCallbacks(refreshRunnable);
        menuToolbar.postOnAnimation(refreshRunnable);
    }
}
