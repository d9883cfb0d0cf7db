/*
 * Holds the arguments the registry passes for the story viewer's menu plugin, together with the
 * implementation id. As the last step of construction, it builds the StoryViewerMenuItems object,
 * which reads those arguments.
 */
package app.mlite;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.facebook.mig.lite.bottomsheet.menu.MigBottomSheetMenu;

/**
 * The plugin of mlite.story.storyviewermenuitem.StoryViewerMenuItemInterfaceSpec as
 * ExperienceRegistry builds it: the implementation id and the arguments that the registry passes.
 */
public final class StoryViewerMenuItemPlugin implements StoryViewerMenuItemInterface {
    public final String id;
    /**
     * This must be a MediaItem, because StoryViewerMenuItems casts it to one.
     */
    public final MediaViewHost mediaViewHost;
    public final SettingsNavigator settingsNavigator;
    public final MigBottomSheetMenu migBottomSheetMenu;
    public final Context context;
    public final FragmentManager fragmentManager;
    /**
     * Passed on as the menu items' storyTag.
     */
    public final String text;
    public final ActionDispatcher actionDispatcher;
    public final StoryViewerHost storyViewerHost;
    /** The menu's items, built from the arguments. */
    public final StoryViewerMenuItems core;

    public StoryViewerMenuItemPlugin(String id, MediaViewHost mediaViewHost, SettingsNavigator settingsNavigator, MigBottomSheetMenu migBottomSheetMenu, Context context, FragmentManager fragmentManager, String text, ActionDispatcher actionDispatcher, StoryViewerHost storyViewerHost) {
        this.id = id;
        this.mediaViewHost = mediaViewHost;
        this.settingsNavigator = settingsNavigator;
        this.migBottomSheetMenu = migBottomSheetMenu;
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.text = text;
        this.actionDispatcher = actionDispatcher;
        this.storyViewerHost = storyViewerHost;
        // This must stay the last statement, since the StoryViewerMenuItems constructor copies
        // this object's fields, and any field set after it would be read as null. A mediaViewHost
        // that is not a MediaItem makes this call throw ClassCastException.
        this.core = new StoryViewerMenuItems(this);
    }
}
