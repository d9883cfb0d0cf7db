/*
 * Builds the thread view's toolbar menu. It installs a click listener, clears the menu and gets a
 * ThreadViewMenuItemPlugin from ExperienceRegistry for the profile row and thread key. Two passes
 * over the plugin's capabilities follow: the first collects a style for each present item in the
 * fixed order voice call, video call, thread settings, and the second fills a parallel array of
 * capability codes in the same order. Each slot whose code ActionVisibility accepts becomes a
 * tinted action item, and every toolbar item view found gets the button accessibility role.
 */
package com.ralteria.mlite.threadview.plugins.core.titlebar;

import app.mlite.AccessibilityRole;
import app.mlite.AccessibilityRoleHelper;
import app.mlite.ActionVisibility;
import app.mlite.DrawableTinting;
import app.mlite.ExperienceRegistry;
import app.mlite.LacrimaTrace;
import app.mlite.ProfileRowApi;
import app.mlite.MenuPluginHolder;
import app.mlite.ThreadSettingsStyle;
import app.mlite.ThreadSettingsStyles;
import app.mlite.ThreadViewMenuItemCapabilities;
import app.mlite.ThreadViewMenuItemPlugin;
import app.mlite.TitleBarHeaderState;
import app.mlite.TitleColorState;
import app.mlite.ToolbarMenuItemListener;
import app.mlite.TraceSection;
import app.mlite.VideoCallMenuItem;
import app.mlite.VoiceCallMenuItem;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.ralteria.mlite.common.threadkey.ThreadKey;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class TitleBarImplementation$1 implements Runnable {
  public final TitleBarImplementation titleBar;

  public TitleBarImplementation$1(TitleBarImplementation titleBar) {
    this.titleBar = titleBar;
  }

  @Override
  public final void run() {
    TitleBarImplementation state = titleBar;
    TitleBarHeaderState menuAgent = state.headerState;
    Menu menu = state.menuToolbar.getMenu();
    Context context;
    ThreadKey threadKey;
    ProfileRowApi profileRowApi;
    TitleColorState titleColorState;
    // The outer section is ended on both paths, with one id in the catch before rethrowing and
    // another after normal completion.
    LacrimaTrace.beginSection("ThreadMenuAgentWithIcon.onCreateOptionsMenu", 274480045);
    Toolbar toolbar = menuAgent.toolbar;
    // The listener is set before the try, so it stays installed even if building the menu fails.
    toolbar.setOnMenuItemClickListener(new ToolbarMenuItemListener(menuAgent));
    try {
      context = menuAgent.context;
      threadKey = menuAgent.threadKey;
      profileRowApi = menuAgent.profileRowApi;
      titleColorState = menuAgent.viewModel;
      // Clearing first means a repeat run replaces the items instead of adding duplicates.
      menu.clear();
      ThreadViewMenuItemPlugin menuItems = (ThreadViewMenuItemPlugin) ExperienceRegistry
          .createPluginForInterface(
              "com_facebook_mlite_threadview_plugins_interfaces_threadmenu_ThreadViewMenuItemInterfaceSpec",
              "ThreadViewMenuItems", new Object[]{profileRowApi, threadKey});
      MenuPluginHolder threadMenu = new MenuPluginHolder(menuItems);
      ThreadViewMenuItemCapabilities capabilities = threadMenu.holder.capabilities;
      // nextId is a shared counter bumped once per traced plugin call; this code never reads its
      // value.
      AtomicInteger nextId = ExperienceRegistry.nextId;
      nextId.getAndIncrement();
      TraceSection trace = capabilities.trace;
      trace.beginSection("mlite.threadview.threadmenu.ThreadViewMenuItemInterfaceSpec",
          "createThreadViewMenuItems");
      List<ThreadSettingsStyle> menuItemStyles;
      try {
        menuItemStyles =
            new ArrayList<>(ThreadViewMenuItemCapabilities.getMenuItemCount(capabilities));
        // Each present item appends its style, so an item's index depends on which earlier items
        // exist.
        if (ThreadViewMenuItemCapabilities.hasVoiceCall(capabilities)) {
          nextId.getAndIncrement();
          trace.beginNestedSection(
              "mlite.rtc.core.voicethreadmenuitem.VoiceCallMenuItemPluginPartImplementation",
              "mlite.threadview.threadmenu.ThreadViewMenuItemInterfaceSpec",
              "createThreadViewMenuItems");
          try {
            menuItemStyles.add(VoiceCallMenuItem.INSTANCE);
          } catch (Exception e) {
            throw e;
          } finally {
            trace.endSection();
          }
        }
        if (ThreadViewMenuItemCapabilities.hasVideoCall(capabilities)) {
          nextId.getAndIncrement();
          trace.beginNestedSection(
              "mlite.rtc.core.videothreadmenuitem.VideoCallMenuItemPluginPartImplementation",
              "mlite.threadview.threadmenu.ThreadViewMenuItemInterfaceSpec",
              "createThreadViewMenuItems");
          try {
            menuItemStyles.add(VideoCallMenuItem.INSTANCE);
          } catch (Exception e) {
            throw e;
          } finally {
            trace.endSection();
          }
        }
        if (ThreadViewMenuItemCapabilities.hasThreadSettings(capabilities)) {
          nextId.getAndIncrement();
          trace.beginNestedSection(
              "mlite.threadsettings.core.threadmenu.ThreadSettingsMenuItemPluginPartImplementation",
              "mlite.threadview.threadmenu.ThreadViewMenuItemInterfaceSpec",
              "createThreadViewMenuItems");
          try {
            menuItemStyles.add(ThreadSettingsStyles.STYLE);
          } catch (Exception e) {
            throw e;
          } finally {
            trace.endSection();
          }
        }
        // Padding with null brings the list to getMenuItemCount entries, the same length as
        // threadCapabilities, which the display loop indexes in parallel.
        while (menuItemStyles.size() < ThreadViewMenuItemCapabilities.getMenuItemCount(capabilities)) {
          menuItemStyles.add(null);
        }
      } finally {
        // endAllSections also closes a nested section left open if an add threw.
        trace.endAllSections();
      }
      nextId.getAndIncrement();
      trace.beginSection("mlite.threadview.threadmenu.ThreadViewMenuItemInterfaceSpec",
          "getThreadCapability");
      int[] threadCapabilities;
      try {
        threadCapabilities =
            new int[ThreadViewMenuItemCapabilities.getMenuItemCount(capabilities)];
        // Number of earlier menu items that are absent, used to shift the capability index.
        int skipped = 0;
        if (ThreadViewMenuItemCapabilities.hasVoiceCall(capabilities)) {
          nextId.getAndIncrement();
          trace.beginNestedSection(
              "mlite.rtc.core.voicethreadmenuitem.VoiceCallMenuItemPluginPartImplementation",
              "mlite.threadview.threadmenu.ThreadViewMenuItemInterfaceSpec",
              "getThreadCapability");
          try {
            threadCapabilities[0] = 25;
          } catch (Exception e) {
            throw e;
          } finally {
            trace.endSection();
          }
        } else {
          skipped = 1;
        }
        if (ThreadViewMenuItemCapabilities.hasVideoCall(capabilities)) {
          nextId.getAndIncrement();
          trace.beginNestedSection(
              "mlite.rtc.core.videothreadmenuitem.VideoCallMenuItemPluginPartImplementation",
              "mlite.threadview.threadmenu.ThreadViewMenuItemInterfaceSpec",
              "getThreadCapability");
          try {
            // This puts video at index 1 when voice exists and at index 0 when it does not.
            threadCapabilities[1 - skipped] = 24;
          } catch (Exception e) {
            throw e;
          } finally {
            trace.endSection();
          }
        } else {
          skipped++;
        }
        if (ThreadViewMenuItemCapabilities.hasThreadSettings(capabilities)) {
          nextId.getAndIncrement();
          trace.beginNestedSection(
              "mlite.threadsettings.core.threadmenu.ThreadSettingsMenuItemPluginPartImplementation",
              "mlite.threadview.threadmenu.ThreadViewMenuItemInterfaceSpec", "getThreadCapability");
          try {
            // With voice and video both absent, skipped is 2 and settings lands at index 0; with
            // only video absent, it lands at index 1, matching its index in menuItemStyles.
            threadCapabilities[2 - skipped] = 23;
          } catch (Exception e) {
            throw e;
          } finally {
            trace.endSection();
          }
        }
      } finally {
        trace.endAllSections();
      }
      // position is both the shared index and the menu order, so visible items keep the voice,
      // video, settings order.
      int count = menuItemStyles.size();
      int position = 0;
      while (position < count) {
        // A slot whose code is not accepted for the profile's current capabilities gets no menu
        // entry.
        if (ActionVisibility.isVisible(threadCapabilities[position],
            profileRowApi.getCapabilities())) {
          ThreadSettingsStyle settingsStyle = menuItemStyles.get(position);
          int menuItemId = settingsStyle.menuItemId;
          int titleResId = settingsStyle.titleResId;
          MenuItem menuItem = menu.add(0, menuItemId, position, titleResId);
          menuItem.setIcon(settingsStyle.icon);
          int tintColor = titleColorState.color;
          Drawable iconDrawable = menuItem.getIcon();
          // Wrapping and mutating before tinting gives this item its own drawable state, so the
          // tint does not spread to other drawables loaded from the same resource.
          Drawable wrappedIcon = DrawableTinting.wrap(iconDrawable);
          Drawable mutableIcon = wrappedIcon.mutate();
          DrawableTinting.setTint(mutableIcon, tintColor);
          menuItem.setIcon(mutableIcon);
          // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM: the item shows in the toolbar when there is
          // space and in the overflow otherwise.
          menuItem.setShowAsAction(1);
          Resources resources = context.getResources();
          CharSequence title = resources.getText(titleResId);
          menuItem.setTitle(title);
          menuItem.setVisible(true);
        }
        position++;
      }
      // The plugin holder is stored on the header state only after every item has been added.
      menuAgent.menuPlugin = threadMenu;
      Menu toolbarMenu = toolbar.getMenu();
      int size = toolbarMenu.size();
      int i = 0;
      while (i < size) {
        int itemId = toolbarMenu.getItem(i).getItemId();
        AccessibilityRole role = AccessibilityRole.BUTTON;
        View menuItemView = toolbar.findViewById(itemId);
        // Items with no view in the toolbar hierarchy return null and are skipped, so they get no
        // accessibility role.
        if (menuItemView != null) {
          AccessibilityRoleHelper.apply(menuItemView, role);
        }
        i++;
      }
    } catch (Throwable t) {
      // On failure the section is ended with its own id and the original throwable is rethrown
      // unchanged.
      LacrimaTrace.endSection(1236316479);
      throw t;
    }
    LacrimaTrace.endSection(-285083332);
  }
}
