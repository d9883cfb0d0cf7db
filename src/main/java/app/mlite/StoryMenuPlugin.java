package app.mlite;

import android.content.Context;

/**
 * The items of a stories-and-active-now row's long-press menu: send a message, open the story,
 * hide (mute) the story. Each item's gate is checked once. The ids of the items, in menu order,
 * are kept once built.
 */
public final class StoryMenuPlugin {
    public final Context context;
    public final OffsetRowReader row;
    /** The fragment controller that the story viewer is pushed on. */
    public final FragmentController storyViewerHost;
    public final ExperienceTracer tracer = new ExperienceTracer();
    public String[] itemImplementations;
    private Boolean sendMessage;
    private Boolean openStory;
    private Boolean muteStory;

    public StoryMenuPlugin(Context context, OffsetRowReader row, FragmentController storyViewerHost) {
        this.context = context;
        this.row = row;
        this.storyViewerHost = storyViewerHost;
    }

    private static boolean gate(StoryMenuPlugin plugin, String implementation) {
        plugin.tracer.beginImplementation(implementation,
                "mlite.story.inboxunitlongpressmenuitem.StoryAndActiveNowInboxUnitLongPressMenuItemInterfaceSpec");
        plugin.tracer.endImplementation();
        return true;
    }

    public static boolean isSendMessageEnabled(StoryMenuPlugin plugin) {
        if (plugin.sendMessage == null) {
            plugin.sendMessage = gate(plugin,
                    "mlite.story.storyandactivenowinboxunit.sendmessagelongpressmenuitem.SendMessageLongPressMenuItemImplementation");
        }
        return plugin.sendMessage;
    }

    public static boolean isOpenStoryEnabled(StoryMenuPlugin plugin) {
        if (plugin.openStory == null) {
            plugin.openStory = gate(plugin,
                    "mlite.story.viewer.openstorylongpressmenuitem.OpenStoryLongPressMenuItemImplementation");
        }
        return plugin.openStory;
    }

    public static boolean isMuteStoryEnabled(StoryMenuPlugin plugin) {
        if (plugin.muteStory == null) {
            plugin.muteStory = gate(plugin,
                    "mlite.story.viewer.mutestorylongpressmenuitem.MuteStoryLongPressMenuItemImplementation");
        }
        return plugin.muteStory;
    }

    /** The number of enabled items. */
    public static int getItemCount(StoryMenuPlugin plugin) {
        int count = 0;
        if (isSendMessageEnabled(plugin)) {
            count++;
        }
        if (isOpenStoryEnabled(plugin)) {
            count++;
        }
        if (isMuteStoryEnabled(plugin)) {
            count++;
        }
        return count;
    }
}
