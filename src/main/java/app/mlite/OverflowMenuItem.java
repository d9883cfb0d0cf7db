/*
 * Title-bar overflow button. createView builds a DEFAULT_ICON IconButtonItem, anchors a PopupMenu
 * to it and fills that menu with titles gathered from the thread-settings overflow plugins,
 * clearing old items first. Each plugin lookup increments ExperienceRegistry.callCounter and sits
 * between begin and end tracer calls, with the end calls in finally blocks so they run even when a
 * lookup throws.
 */
package app.mlite;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.PopupMenu;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class OverflowMenuItem implements TitleBarItem {
    public static final ActionIcon DEFAULT_ICON = ActionIcon.DOTS_3_VERTICAL;
    public IconButtonItem iconButtonItem;
    public PopupMenu popupMenu;
    /**
     * When this is null, the popup is created but left with no items.
     */
    public ThreadSettingsAccessory threadSettings;

    public OverflowMenuItem(ThreadSettingsAccessory threadSettingsAccessory) {
        this.threadSettings = threadSettingsAccessory;
    }

    @Override
    public int getMinHeight() {
        return ItemSize.SMALL.getSizeRes();
    }

    @Override
    public int getMinWidth() {
        return ItemSize.SMALL.getSizeRes();
    }

    @Override
    public View createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        ActionIcon icon = DEFAULT_ICON;
        String description = layoutInflater.getContext().getString(2131820981);
        OverflowButtonClickListener buttonClickListener = new OverflowButtonClickListener(this);
        View view = (this.iconButtonItem = new IconButtonItem(icon, description, buttonClickListener)).createView(layoutInflater, viewGroup);
        Context context = layoutInflater.getContext();
        PopupMenu menu;
        // The PopupMenu constructor that takes a gravity exists only from API 19, so older devices
        // use the two-argument form with default placement.
        if (Build.VERSION.SDK_INT >= 19) {
            menu = new PopupMenu(context, view, 8388613);
        } else {
            menu = new PopupMenu(context, view);
        }
        this.popupMenu = menu;
        menu.setOnMenuItemClickListener(new OverflowMenuItemClickListener(this));
        PopupMenu currentMenu = this.popupMenu;
        // popupMenu was just assigned, so this branch always runs here. clear() drops any earlier
        // items so that titles are not added twice.
        if (currentMenu != null) {
            currentMenu.getMenu().clear();
            ThreadSettingsAccessory accessory = this.threadSettings;
            if (accessory != null) {
                Menu popupItems = this.popupMenu.getMenu();
                OverflowMenuPlugins plugins = accessory.args.menu.menu.builder;
                AtomicInteger counter = ExperienceRegistry.callCounter;
                // One increment counts the interface call itself, and each implementation
                // consulted below adds one more. With both items present, the counter therefore
                // rises by three.
                counter.getAndIncrement();
                PluginTracer tracer = plugins.tracer;
                tracer.beginInterfaceCall("mlite.threadsettings.overflowmenu.ThreadSettingsOverflowMenuInterfaceSpec",
                        "getMenuItemTitle");
                List<String> titles;
                try {
                    // The expected item count is read from the plugins; it sets the list's initial
                    // capacity and is read again below as the target length for padding.
                    int count = OverflowMenuPlugins.getItemCount(plugins);
                    titles = new ArrayList<>(count);
                    if (OverflowMenuPlugins.hasChangeNameItem(plugins)) {
                        counter.getAndIncrement();
                        tracer.beginImplementationCall("mlite.threadcustomization.core.overflowmenu.changename.ChangeThreadNameMenuItemImplementation",
                                "mlite.threadsettings.overflowmenu.ThreadSettingsOverflowMenuInterfaceSpec",
                                "getMenuItemTitle");
                        try {
                            titles.add(plugins.context.getString(2131820944));
                        } finally {
                            tracer.endImplementationCall();
                        }
                    }
                    if (OverflowMenuPlugins.hasChangePhotoItem(plugins)) {
                        counter.getAndIncrement();
                        tracer.beginImplementationCall("mlite.threadcustomization.core.overflowmenu.changephoto.ChangeThreadPhotoMenuItemImplementation",
                                "mlite.threadsettings.overflowmenu.ThreadSettingsOverflowMenuInterfaceSpec",
                                "getMenuItemTitle");
                        try {
                            titles.add(plugins.context.getString(2131820945));
                        } finally {
                            tracer.endImplementationCall();
                        }
                    }
                    // Pad with empty titles up to the expected item count.
                    while (titles.size() < OverflowMenuPlugins.getItemCount(plugins)) {
                        // Null titles still become menu entries, so the menu's item count matches
                        // getItemCount even when fewer titles were found. For example, a count of
                        // 2 with only the change-name item gives one title and one null.
                        titles.add(null);
                    }
                } finally {
                    // Runs even when a lookup throws, so the interface call opened above is always
                    // closed.
                    tracer.endInterfaceCall();
                }
                for (int i = 0; i < titles.size(); i++) {
                    // All items go in group 0, and the list index serves as both the item id and
                    // the order, so ids run 0, 1, 2 in title order.
                    popupItems.add(0, i, i, titles.get(i));
                }
            }
        }
        // Applies the icon, listener and description to the button again;
        // IconButtonItem.createView already set these same values.
        IconButtonItem item = this.iconButtonItem;
        if (item != null) {
            ImageButton button = item.button;
            if (button != null) {
                IconBinder.bind(button, item.icon);
                item.button.setOnClickListener(item.clickListener);
                item.button.setContentDescription(item.description);
            }
        }
        return view;
    }
}
