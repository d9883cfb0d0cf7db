package app.mlite;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.facebook.mig.lite.bottomsheet.menu.MigBottomSheetMenu;

/**
 * The items of the story viewer's menu and what they act on. Someone else's story can be muted;
 * the user's own story can be deleted and leads to the story settings; any story can be saved.
 */
public final class StoryViewerMenuItems {
    public final TraceSection tracer = new TraceSection();
    public final MigBottomSheetMenu menu;
    public final StoryViewerHost storyViewerHost;
    public final MediaItem mediaItem;
    public final Context context;
    public final FragmentManager fragmentManager;
    public final ActionDispatcher actionDispatcher;
    /** The tag of the viewer's fragment. */
    public final String storyTag;
    public final SettingsNavigator settingsNavigator;

    public StoryViewerMenuItems(StoryViewerMenuItemPlugin plugin) {
        this.menu = plugin.migBottomSheetMenu;
        this.storyViewerHost = plugin.storyViewerHost;
        this.mediaItem = (MediaItem) plugin.mediaViewHost;
        this.context = plugin.context;
        this.fragmentManager = plugin.fragmentManager;
        this.actionDispatcher = plugin.actionDispatcher;
        this.storyTag = plugin.text;
        this.settingsNavigator = plugin.settingsNavigator;
    }

    private static boolean isOwn(StoryViewerMenuItems items) {
        return String.valueOf(items.mediaItem.getUserId()).equals(UserSession.getUserId());
    }

    public static boolean hasMute(StoryViewerMenuItems items) {
        return !isOwn(items);
    }

    public static boolean hasSave(StoryViewerMenuItems items) {
        return true;
    }

    public static boolean hasDelete(StoryViewerMenuItems items) {
        return isOwn(items);
    }

    public static boolean hasStorySettings(StoryViewerMenuItems items) {
        return isOwn(items);
    }

    /** How many items are enabled. */
    public static int count(StoryViewerMenuItems items) {
        int count = 0;
        for (boolean enabled : new boolean[]{hasMute(items), hasSave(items), hasDelete(items), hasStorySettings(items)}) {
            count += enabled ? 1 : 0;
        }
        return count;
    }
}
