/*
 * Builds and handles the long-press menu for a story row. createMenu asks the experience registry
 * for a plugin spec and stores it in menuState. It then fills the menu with titles for whichever
 * of send message, open story and mute story are enabled, kept in that fixed order.
 * onMenuItemClick maps a clicked item id back to the same order through implementation names
 * cached on the plugin, then runs the matching action inside tracer begin/end pairs, so createMenu
 * must run before any click.
 */
package app.mlite;

import android.content.Context;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.ralteria.mlite.common.threadkey.ThreadKey;

import java.util.concurrent.atomic.AtomicInteger;

public final class StoryLongPressMenu implements LongPressMenuDelegate {
    /**
     * Written by each createMenu call and read by onMenuItemClick; a newer menu replaces the
     * previous state.
     */
    public MenuState menuState;

    @Override
    public PopupMenuBuilder createMenu(Context context, View owningView, Object drivenRows) {
        PopupMenuBuilder menuBuilder = new PopupMenuBuilder(context, owningView, 5);
        Menu menu = menuBuilder.menu;
        AtomicInteger atomicInteger;
        // The plugin is created from the owning view's context, the row object and the fragment
        // manager found from the view.
        MenuSpec menuSpec = 
        (MenuSpec)ExperienceRegistry.createPluginForInterface("com_facebook_mlite_story_plugins_interfaces_inboxunitlongpressmenuitem_StoryAndActiveNowInboxUnitLongPressMenuItemInterfaceSpec", "StoryAndActiveNowInboxUnitLongPressMenuItemInterfaceSpec", new Object[]{owningView.getContext(), drivenRows, FragmentManagerFinder.find(owningView)});
        MenuState menuState = new MenuState(menuSpec);
        this.menuState = menuState;
        StoryMenuPlugin plugin = menuState.spec.plugin;
        // The shared counter is bumped once for the interface call and once more for each enabled
        // item implementation.
        atomicInteger = ExperienceRegistry.callCounter;
        atomicInteger.getAndIncrement();
        ExperienceTracer experienceTracer = plugin.tracer;
        // The endInterface in the outer finally closes this trace even if counting or filling the
        // titles throws.
        experienceTracer.beginInterface("mlite.story.inboxunitlongpressmenuitem.StoryAndActiveNowInboxUnitLongPressMenuItemInterfaceSpec", "getMenuItemTitleRes");
        int menuItemsCount;
        int[] mMenuItemTitlesResList;
        try {
            menuItemsCount = StoryMenuPlugin.getItemCount(plugin);
            // The array length equals the enabled-item count, so each enabled item must pack into
            // a slot below that count.
            mMenuItemTitlesResList = new int[menuItemsCount];
            // Counts the disabled items so far, so the enabled ones fill the array in order.
            int skippedItems = 0;
            if (StoryMenuPlugin.isSendMessageEnabled(plugin)) {
                atomicInteger.getAndIncrement();
                experienceTracer.beginImplementation("mlite.story.storyandactivenowinboxunit.sendmessagelongpressmenuitem.SendMessageLongPressMenuItemImplementation", "mlite.story.inboxunitlongpressmenuitem.StoryAndActiveNowInboxUnitLongPressMenuItemInterfaceSpec", "getMenuItemTitleRes");
                try {
                    // A fixed resource id is the send-message title, which always takes slot 0
                    // when that item is enabled.
                    mMenuItemTitlesResList[0] = 2131821412;
                } finally {
                    experienceTracer.endImplementation();
                }
            } else {
                skippedItems = 1;
            }
            if (StoryMenuPlugin.isOpenStoryEnabled(plugin)) {
                atomicInteger.getAndIncrement();
                experienceTracer.beginImplementation("mlite.story.viewer.openstorylongpressmenuitem.OpenStoryLongPressMenuItemImplementation", "mlite.story.inboxunitlongpressmenuitem.StoryAndActiveNowInboxUnitLongPressMenuItemInterfaceSpec", "getMenuItemTitleRes");
                // The slot is the item's fixed position minus the disabled items before it: with
                // send message off, open story lands at 1 - 1 = 0.
                int openIndex = 1 - skippedItems;
                try {
                    mMenuItemTitlesResList[openIndex] = R.string.open_story_tooltip;
                } finally {
                    experienceTracer.endImplementation();
                }
            } else {
                skippedItems++;
            }
            if (StoryMenuPlugin.isMuteStoryEnabled(plugin)) {
                atomicInteger.getAndIncrement();
                experienceTracer.beginImplementation("mlite.story.viewer.mutestorylongpressmenuitem.MuteStoryLongPressMenuItemImplementation", "mlite.story.inboxunitlongpressmenuitem.StoryAndActiveNowInboxUnitLongPressMenuItemInterfaceSpec", "getMenuItemTitleRes");
                // Example: send message on and open story off leave skippedItems at 1, so mute
                // goes to 2 - 1 = 1 in a two-slot array.
                int muteIndex = 2 - skippedItems;
                try {
                    mMenuItemTitlesResList[muteIndex] = R.string.hide_story_tooltip;
                } finally {
                    experienceTracer.endImplementation();
                }
            }
        } finally {
            experienceTracer.endInterface();
        }
        // Item ids are the array indexes 0 to count-1, which onMenuItemClick uses to index its
        // implementation names.
        for (int i = 0; i < menuItemsCount; i++) {
            menu.add(0, i, 0, mMenuItemTitlesResList[i]);
        }
        return menuBuilder;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem, Object drivenRows) {
        // Without a prior createMenu there is no plugin to dispatch to; throw null raises a
        // NullPointerException.
        if (this.menuState == null) {
            throw null;
        }
        MenuState mMenuState = this.menuState;
        StoryMenuPlugin plugin = mMenuState.spec.plugin;
        String[] mMenuItemImplementations = plugin.itemImplementations;
        // The names are built once per plugin and cached. Slots follow the same order and packing
        // as the titles in createMenu, so an item id maps back to the item it was titled for.
        if (mMenuItemImplementations == null) {
            int length = StoryMenuPlugin.getItemCount(plugin);
            int index = 0;
            plugin.itemImplementations = new String[length];
            if (StoryMenuPlugin.isSendMessageEnabled(plugin)) {
                plugin.itemImplementations[0] = "SendMessageLongPressMenuItemImplementation";
                index = 1;
            }
            if (StoryMenuPlugin.isOpenStoryEnabled(plugin)) {
                plugin.itemImplementations[index] = "OpenStoryLongPressMenuItemImplementation";
                index++;
            }
            if (StoryMenuPlugin.isMuteStoryEnabled(plugin)) {
                plugin.itemImplementations[index] = "MuteStoryLongPressMenuItemImplementation";
            }
            mMenuItemImplementations = plugin.itemImplementations;
        }
        int itemId = menuItem.getItemId();
        boolean inBounds;
        // Negative ids and ids at or past the array length are rejected before indexing.
        if (itemId >= 0) {
            inBounds = itemId < mMenuItemImplementations.length;
        } else {
            inBounds = false;
        }
        Preconditions2.checkState(inBounds, "menu item id out of bounds");
        MenuState menuState = this.menuState;
        String str = mMenuItemImplementations[itemId];
        StoryMenuPlugin plugin2 = menuState.spec.plugin;
        AtomicInteger atomicInteger = ExperienceRegistry.callCounter;
        atomicInteger.getAndIncrement();
        ExperienceTracer experienceTracer = plugin2.tracer;
        experienceTracer.beginInterface("mlite.story.inboxunitlongpressmenuitem.StoryAndActiveNowInboxUnitLongPressMenuItemInterfaceSpec", "handleMenuItemClick");
        try {
            // A branch runs only when both the cached name and that item's enabled flag match; if
            // none matches, the method returns false without running an action.
            if (str.equals("SendMessageLongPressMenuItemImplementation") && StoryMenuPlugin.isSendMessageEnabled(plugin2)) {
                atomicInteger.getAndIncrement();
                experienceTracer.beginImplementation("mlite.story.storyandactivenowinboxunit.sendmessagelongpressmenuitem.SendMessageLongPressMenuItemImplementation", "mlite.story.inboxunitlongpressmenuitem.StoryAndActiveNowInboxUnitLongPressMenuItemInterfaceSpec", "handleMenuItemClick");
                try {
                    Context context = plugin2.context;
                    OffsetRowReader rowReader = plugin2.row;
                    // The row id becomes a one-to-one thread key, and column 2 of the current row
                    // is passed with it to the intent factory.
                    ThreadKey threadKey = ThreadKey.create("ONE_TO_ONE:", String.valueOf(rowReader.getRowId()));
                    rowReader.ensureOpen();
                    ActivityLauncher.launch(IntentFactory.create(threadKey, rowReader.resultSet.getString(rowReader.getPosition(), 2), null, false, true, 196609), context);
                } catch (Throwable th) {
                    experienceTracer.endImplementation();
                    throw th;
                }
            } else if (str.equals("OpenStoryLongPressMenuItemImplementation") && StoryMenuPlugin.isOpenStoryEnabled(plugin2)) {
                atomicInteger.getAndIncrement();
                experienceTracer.beginImplementation("mlite.story.viewer.openstorylongpressmenuitem.OpenStoryLongPressMenuItemImplementation", "mlite.story.inboxunitlongpressmenuitem.StoryAndActiveNowInboxUnitLongPressMenuItemInterfaceSpec", "handleMenuItemClick");
                try {
                    OffsetRowReader rowReader2 = plugin2.row;
                    FragmentController viewerHost = plugin2.storyViewerHost;
                    long rowId = rowReader2.getRowId();
                    SystemClock.uptimeMillis();
                    // Opens the viewer for this row id with the inbox_unit source tag, inside the
                    // plugin's viewer host.
                    StoryViewerLauncher.openStoryViewer(rowId, "inbox_unit", viewerHost);
                } catch (Throwable th2) {
                    experienceTracer.endImplementation();
                    throw th2;
                }
            } else {
                if (!str.equals("MuteStoryLongPressMenuItemImplementation") || !StoryMenuPlugin.isMuteStoryEnabled(plugin2)) {
                    // Returning inside the try still runs the finally, so the interface trace
                    // closes; no implementation trace was begun on this path.
                    return false;
                }
                atomicInteger.getAndIncrement();
                experienceTracer.beginImplementation("mlite.story.viewer.mutestorylongpressmenuitem.MuteStoryLongPressMenuItemImplementation", "mlite.story.inboxunitlongpressmenuitem.StoryAndActiveNowInboxUnitLongPressMenuItemInterfaceSpec", "handleMenuItemClick");
                try {
                    OffsetRowReader rowReader3 = plugin2.row;
                    // Mute sends a request keyed by the row's offset, not by its row id.
                    StoryRequests.sendPresenceRequest(rowReader3.getOffset());
                } catch (Throwable th3) {
                    experienceTracer.endImplementation();
                    throw th3;
                }
            }
            // This is the shared end for whichever implementation branch completed normally.
            experienceTracer.endImplementation();
        } finally {
            experienceTracer.endInterface();
        }
        return true;
    }
}
