/*
 * Builds and shows the story viewer's overflow menu when it is tapped. A plugin for the menu item
 * interface is created from the current viewer state, and its StoryViewerMenuItems core is queried
 * three times: for title resources, for icons and for click listeners. Each query checks mute,
 * save, delete and story settings in that fixed order. Because the order matches, index i in the
 * three results describes the same item, and the final loop turns each index into an ActionItem.
 * The items then go to the bottom sheet, which is shown and handed the state, and playback is
 * paused when present.
 */
package app.mlite;

import android.view.View;

import com.facebook.mig.lite.bottomsheet.MigBottomSheetFragment;
import com.facebook.mig.lite.bottomsheet.menu.MigBottomSheetMenu;

import java.util.ArrayList;
import java.util.List;

public final class StoryViewerMenuClickListener implements View.OnClickListener {
  public final StoryViewerFragmentState state;

  public StoryViewerMenuClickListener(StoryViewerFragmentState state) {
    this.state = state;
  }

  @Override
  public void onClick(View refView) {
    ClickLogger.log(refView);
    StoryViewerFragmentState state = this.state;
    // The viewer state supplies every argument except the fragment manager, which is found from
    // the tapped view.
    StoryViewerMenuItemInterface plugin =
            (StoryViewerMenuItemInterface) PluginInterfaceFactory.createPluginForInterface(
                    "com_facebook_mlite_story_plugins_interfaces_storyviewermenuitem_StoryViewerMenuItemInterfaceSpec",
                    "StoryViewerMenuItemInterfaceSpec",
                    new Object[]{state.mediaItem,
                            FragmentManagerFinder.find(refView),
                            state.bottomSheet,
                            state.context,
                            state.settingsNavigator,
                            state.storyTag,
                            state.actionDispatcher,
                            state.storyViewerHost});

    // The holder wraps the plugin, and only its delegate's core is used for the three queries
    // below.
    StoryViewerMenuItems viewerMenuItems = new StoryViewerMenuItemsHolder(plugin).delegate.core;

    // Titles of the enabled menu items, in plugin order
    PluginInterfaceFactory.nextId.getAndIncrement();
    TraceSection section = viewerMenuItems.tracer;
    // Each traced section names the spec and the method being served, and beginItem below
    // additionally names the implementing class.
    section.begin("mlite.story.storyviewermenuitem.StoryViewerMenuItemInterfaceSpec", "getMenuItemTitleResIds");
    int[] titleResIds;
    try {
      StoryViewerMenuItems tmpHost = viewerMenuItems;
      // The array is sized by count, while i advances only for enabled items.
      titleResIds = new int[StoryViewerMenuItems.count(tmpHost)];
      // next free slot; disabled items leave no gap
      int i = 0;
      // Mute is checked first, so when it is enabled its title takes slot 0 and save's title moves
      // to slot 1.
      if (StoryViewerMenuItems.hasMute(tmpHost)) {
        PluginInterfaceFactory.nextId.getAndIncrement();
        section.beginItem("mlite.story.viewer.storyviewermenuitems.mute.StoryViewerMuteMenuItemImplementation", "mlite.story.storyviewermenuitem.StoryViewerMenuItemInterfaceSpec", "getMenuItemTitleResIds");
        // The catch rethrows unchanged, and the finally still ends the trace item when the branch
        // throws; the later branches follow the same pattern.
        try {
          titleResIds[i++] = 2131820611;
        } catch (Exception exc) {
          throw exc;
        } finally {
          section.end();
        }
      }
      if (StoryViewerMenuItems.hasSave(tmpHost)) {
        PluginInterfaceFactory.nextId.getAndIncrement();
        section.beginItem("mlite.story.viewer.storyviewermenuitems.save.StoryViewerSaveMenuItemImplementation", "mlite.story.storyviewermenuitem.StoryViewerMenuItemInterfaceSpec", "getMenuItemTitleResIds");
        try {
          MediaItem mediaItem = tmpHost.mediaItem;
          String type = mediaItem.getMimeType();
          int tmpRes;
          // A blank MIME type and any non-video type share one title, and only a video type gets
          // the other.
          if (MediaTypeUtil.isBlank(type)) {
            tmpRes = 2131820614;
          } else {
            tmpRes = MediaTypeUtil.isVideo(type) ? 2131820616 : 2131820614;
          }

          titleResIds[i++] = tmpRes;
        } catch (Exception exc) {
          throw exc;
        } finally {
          section.end();
        }
      }

      if (StoryViewerMenuItems.hasDelete(tmpHost)) {
        PluginInterfaceFactory.nextId.getAndIncrement();
        section.beginItem("mlite.story.viewer.storyviewermenuitems.delete.StoryViewerDeleteMenuItemImplementation", "mlite.story.storyviewermenuitem.StoryViewerMenuItemInterfaceSpec", "getMenuItemTitleResIds");
        try {
          titleResIds[i++] = 2131820606;
        } catch (Exception exc) {
          throw exc;
        } finally {
          section.end();
        }
      }

      if (StoryViewerMenuItems.hasStorySettings(tmpHost)) {
        PluginInterfaceFactory.nextId.getAndIncrement();
        section.beginItem("mlite.story.viewer.storyviewermenuitems.storysettings.StoryViewerStorySettingsMenuItemImplementation", "mlite.story.storyviewermenuitem.StoryViewerMenuItemInterfaceSpec", "getMenuItemTitleResIds");
        try {
          titleResIds[i++] = 2131820612;
        } catch (Exception exc) {
          throw exc;
        } finally {
          section.end();
        }
      }

    } finally {
      // finish runs even when a branch throws, closing the title section before the icon section
      // begins.
      section.finish();
    }

    // nextId is bumped once per interface query and once per enabled item. Each section pairs
    // begin with finish, and each beginItem with end.
    PluginInterfaceFactory.nextId.getAndIncrement();
    section.begin("mlite.story.storyviewermenuitem.StoryViewerMenuItemInterfaceSpec", "getMenuItemIcons");
    List<ActionIcon> icons;
    try {
      StoryViewerMenuItems tmpHost = viewerMenuItems;
      // The capacity hint creates no elements; the list grows only as enabled items are added.
      icons = new ArrayList<>(StoryViewerMenuItems.count(
        tmpHost));
      if (StoryViewerMenuItems.hasMute(tmpHost)) {
        PluginInterfaceFactory.nextId.getAndIncrement();
        section.beginItem("mlite.story.viewer.storyviewermenuitems.mute.StoryViewerMuteMenuItemImplementation", "mlite.story.storyviewermenuitem.StoryViewerMenuItemInterfaceSpec", "getMenuItemIcons");
        try {
          icons.add(ActionIcon.EYE_CROSS);
        } catch (Exception exc) {
          throw exc;
        } finally {
          section.end();
        }
      }
      if (StoryViewerMenuItems.hasSave(tmpHost)) {
        PluginInterfaceFactory.nextId.getAndIncrement();
        section.beginItem("mlite.story.viewer.storyviewermenuitems.save.StoryViewerSaveMenuItemImplementation", "mlite.story.storyviewermenuitem.StoryViewerMenuItemInterfaceSpec", "getMenuItemIcons");
        try {
          icons.add(ActionIcon.DOWNLOAD);
        } catch (Exception exc) {
          throw exc;
        } finally {
          section.end();
        }
      }
      if (StoryViewerMenuItems.hasDelete(tmpHost)) {
        PluginInterfaceFactory.nextId.getAndIncrement();
        section.beginItem("mlite.story.viewer.storyviewermenuitems.delete.StoryViewerDeleteMenuItemImplementation", "mlite.story.storyviewermenuitem.StoryViewerMenuItemInterfaceSpec", "getMenuItemIcons");
        try {
          icons.add(ActionIcon.TRASH);
        } catch (Exception exc) {
          throw exc;
        } finally {
          section.end();
        }
      }
      if (StoryViewerMenuItems.hasStorySettings(tmpHost)) {
        PluginInterfaceFactory.nextId.getAndIncrement();
        section.beginItem("mlite.story.viewer.storyviewermenuitems.storysettings.StoryViewerStorySettingsMenuItemImplementation", "mlite.story.storyviewermenuitem.StoryViewerMenuItemInterfaceSpec", "getMenuItemIcons");
        try {
          icons.add(ActionIcon.SETTINGS);
        } catch (Exception exc) {
          throw exc;
        } finally {
          section.end();
        }
      }

      // After padding, the list holds at least count entries, matching the title array's length,
      // so get(i) in the final loop stays in range. Unfilled slots carry a null icon.
      while (icons.size() < StoryViewerMenuItems.count(tmpHost)) {
        icons.add(null);
      }
    } finally {
      section.finish();
    }
    PluginInterfaceFactory.nextId.getAndIncrement();
    // The third section builds one click listener per enabled item, in the same order.
    section.begin("mlite.story.storyviewermenuitem.StoryViewerMenuItemInterfaceSpec", "getMenuItemClickListener");
    List<View.OnClickListener> clickListeners;
    try {
      StoryViewerMenuItems tmpHost = viewerMenuItems;
      clickListeners = new ArrayList<>(StoryViewerMenuItems.count(
        tmpHost));
      // Listeners are built fresh on each tap and receive the core's menu, host, context and media
      // item as they are now.
      if (StoryViewerMenuItems.hasMute(tmpHost)) {
        PluginInterfaceFactory.nextId.getAndIncrement();
        section.beginItem("mlite.story.viewer.storyviewermenuitems.mute.StoryViewerMuteMenuItemImplementation", "mlite.story.storyviewermenuitem.StoryViewerMenuItemInterfaceSpec", "getMenuItemClickListener");
        try {
          clickListeners.add(new MuteMenuItemClickListener(
            tmpHost.menu,
            tmpHost.storyViewerHost,
            tmpHost.mediaItem));
        } catch (Exception exc) {
          throw exc;
        } finally {
          section.end();
        }
      }
      if (StoryViewerMenuItems.hasSave(tmpHost)) {
        PluginInterfaceFactory.nextId.getAndIncrement();
        section.beginItem("mlite.story.viewer.storyviewermenuitems.save.StoryViewerSaveMenuItemImplementation", "mlite.story.storyviewermenuitem.StoryViewerMenuItemInterfaceSpec", "getMenuItemClickListener");
        try {
          clickListeners.add(new SaveMenuItemClickListener(
            tmpHost.menu,
            tmpHost.context,
            tmpHost.fragmentManager,
            tmpHost.actionDispatcher,
            tmpHost.mediaItem));
        } catch (Exception exc) {
          throw exc;
        } finally {
          section.end();
        }
      }
      if (StoryViewerMenuItems.hasDelete(tmpHost)) {
        PluginInterfaceFactory.nextId.getAndIncrement();
        section.beginItem("mlite.story.viewer.storyviewermenuitems.delete.StoryViewerDeleteMenuItemImplementation", "mlite.story.storyviewermenuitem.StoryViewerMenuItemInterfaceSpec", "getMenuItemClickListener");
        try {
          clickListeners.add(new DeleteMenuItemClickListener(
            tmpHost.context,
            tmpHost.storyTag,
            tmpHost.storyViewerHost,
            tmpHost.mediaItem,
            tmpHost.menu));
        } catch (Exception exc) {
          throw exc;
        } finally {
          section.end();
        }
      }
      if (StoryViewerMenuItems.hasStorySettings(tmpHost)) {
        PluginInterfaceFactory.nextId.getAndIncrement();
        section.beginItem("mlite.story.viewer.storyviewermenuitems.storysettings.StoryViewerStorySettingsMenuItemImplementation", "mlite.story.storyviewermenuitem.StoryViewerMenuItemInterfaceSpec", "getMenuItemClickListener");
        try {
          clickListeners.add(new StorySettingsMenuItemClickListener(
            tmpHost.menu,
            tmpHost.settingsNavigator,
            tmpHost.storyTag));
        } catch (Exception exc) {
          throw exc;
        } finally {
          section.end();
        }
      }

      // This uses the same padding as the icons, so an unfilled slot holds a null listener.
      while (clickListeners.size() < StoryViewerMenuItems.count(tmpHost)) {
        clickListeners.add(null);
      }
    } finally {
      section.finish();
    }

    // Index i pairs the title, icon and listener produced in the same mute, save, delete, settings
    // order. For example, with only save and delete enabled, index 0 is save and index 1 is delete
    // in all three.
    for (int i = 0; i < titleResIds.length; i++) {
      ActionItemBuilder builder = new ActionItemBuilder();
      builder.label = state.context.getResources().getString(titleResIds[i]);
      builder.icon = icons.get(i);
      builder.clickListener = clickListeners.get(i);
      // Items are appended to state.menuItems, which then becomes the sheet's payload.
      state.menuItems.add(new ActionItem(builder));
    }
    MigBottomSheetMenu bottomSheet = state.bottomSheet;
    bottomSheet.payload = state.menuItems;
    // After show, the sheet, cast to MigBottomSheetFragment, receives a SingleRefHolder of the
    // state.
    bottomSheet.show(state.settingsNavigator, state.storyTag,
            state.context);
    ((MigBottomSheetFragment) state.bottomSheet).storyState =
            new SingleRefHolder(state);
    // Playback is paused only when a playback object is held.
    if (state.mediaItem.playbackHolder.get() != null) {
      state.mediaItem.playbackHolder.get().setPaused(true);
    }
  }
}
