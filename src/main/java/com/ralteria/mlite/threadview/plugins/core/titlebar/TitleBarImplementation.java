package com.ralteria.mlite.threadview.plugins.core.titlebar;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import app.mlite.ActionDispatcher;
import app.mlite.DraftHolder;
import app.mlite.ProfilePicClickWrapper;
import app.mlite.ThreadViewListener;
import app.mlite.TitleBarHeaderState;
import app.mlite.TitleColorState;
import app.mlite.ToolbarController;

import com.ralteria.mlite.common.threadkey.ThreadKey;
import com.ralteria.mlite.profileimage.view.ProfileImage;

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
    public final ToolbarController toolbarController;
    /** The thread's title and subtitle, worked out from its row. */
    public final DraftHolder titleResolver = new DraftHolder();
    public String subtitle;
    /** Whether the subtitle shows in place of the presence line. */
    public boolean subtitleFlag;
    /** The other person's presence and story, and their picture in the toolbar (null when there is none). */
    public boolean isActiveNow;
    public long storyId;
    public boolean hasActiveStory;
    public ProfileImage profileImage;
    public ProfilePicClickWrapper profilePicClick;

    public TitleBarImplementation(Context context, FragmentManager fragmentManager, ActionDispatcher actionDispatcher,
            Toolbar toolbar, ThreadKey threadKey, ThreadViewListener listener) {
        this.threadKey = threadKey;
        this.menuToolbar = toolbar;
        this.toolbarController = new ToolbarController(toolbar, TitleColorState.DEFAULT_COLOR);
        this.headerState = new TitleBarHeaderState(context, fragmentManager, actionDispatcher, toolbar, threadKey, listener);
    }

    /** Shows the subtitle when the toolbar has none, or always when its flag puts it over presence. */
    public static void refreshSubtitle(TitleBarImplementation titleBar) {
        if (!TextUtils.isEmpty(titleBar.subtitle)
                && (titleBar.subtitleFlag || TextUtils.isEmpty(titleBar.menuToolbar.getSubtitle()))) {
            titleBar.menuToolbar.setSubtitle(titleBar.subtitle);
        }
    }
}
