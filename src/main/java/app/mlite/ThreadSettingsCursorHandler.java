/*
 * Turns one loaded thread row into the thread settings screen. It builds four lists of settings
 * rows, gathers the plugin action buttons and drops those the thread's capability value rules out,
 * then derives the picture, name and subtitle for the header and swaps the result into the
 * adapter. Last, it rebuilds the title bar's configuration and adds an overflow accessory only
 * when the menu plugin yields at least one item. All shared state comes through the presenter: its
 * row factory, its section builder with adapter and resources, its refresh callback, and its args,
 * whose menu is rewritten on each load and whose title bar must already be set.
 */
package app.mlite;

import android.content.Context;
import android.content.res.Resources;
import androidx.fragment.app.FragmentManager;

import com.facebook.msys.mci.AuthData;
import com.facebook.msys.mci.CQLResultSet;
import com.ralteria.mlite.common.threadkey.ThreadKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Cursor handle.
 */
public final class ThreadSettingsCursorHandler implements CursorCallback {
    public final ThreadSettingsPresenter presenter;
    /**
     * The thread whose settings are built; it feeds the row factory, the action-button spec, and
     * the contact and header items.
     */
    public final ThreadKey threadKey;

    public ThreadSettingsCursorHandler(ThreadSettingsPresenter presenter, ThreadKey threadKey) {
        this.presenter = presenter;
        this.threadKey = threadKey;
    }

    /**
     * Expects a MessageRow, so any other object fails the cast. Only the first row of the result
     * is used.
     */
    @Override
    public void onLoaded(Object objRow) {
        final MessageRow row = (MessageRow) objRow;
        final ThreadSettingsPresenter presenter = this.presenter;
        final ThreadKey threadKey = this.threadKey;
        // An empty result builds nothing. The presenter's refresh callback, when one is set, is
        // called instead, and the adapter and title bar keep their current state.
        if (!row.moveToFirst()) {
            final ThreadSettingsRefreshCallback callback = presenter.callback;
            if (callback != null) {
                callback.refresh();
            }
            return;
        }
        // From here on, every read goes through copyRow's result rather than the loaded cursor.
        // The same row goes to the row factory, both plugins and the header code.
        final MessageRow clonedRow = row.copyRow();
        final ThreadSettingsRowFactory rowFactory = presenter.rowFactory;
        // Each call asks the factory for one named section. Primary, Preference, Actions and
        // Support become the four lists later passed to addHeader in that same order.
        final List primaryRows = ThreadSettingsRowFactory.buildRows(rowFactory, threadKey,
            clonedRow, "Primary");
        final List preferenceRows = ThreadSettingsRowFactory.buildRows(rowFactory, threadKey,
            clonedRow, "Preference");
        final List actionRows = ThreadSettingsRowFactory.buildRows(rowFactory, threadKey,
            clonedRow, "Actions");
        final List supportRows = ThreadSettingsRowFactory.buildRows(rowFactory, threadKey,
            clonedRow, "Support");

        // Collect the action buttons of every enabled plugin implementation.
        final ThreadSettingsActionButtonSpec actionButtonSpec =
            (ThreadSettingsActionButtonSpec) ExperienceRegistry.createPluginForInterface(
                "com_facebook_mlite_threadsettings_plugins_interfaces_actionbutton_ThreadSettingsActionButtonRowInterfaceSpec",
                "ThreadSettingsActionButtons", new Object[]{rowFactory.context,
                    rowFactory.fragmentManager, rowFactory.dispatcher, threadKey, clonedRow});
        // The plugin set comes from the spec that ExperienceRegistry built with the row factory's
        // context, fragment manager and dispatcher, plus the thread key and the copied row; every
        // enabled check and button input below reads from it.
        final ThreadSettingsActionButtonPlugins plugins =
            new ThreadSettingsActionButtonHolder(actionButtonSpec).row.plugins;
        // The shared registry counter goes up once for the interface call and once more for each
        // enabled implementation, so a load with voice call and mute enabled adds three.
        final AtomicInteger callCounter = ExperienceRegistry.callCounter;
        callCounter.getAndIncrement();
        final PluginTracer tracer = plugins.tracer;
        // Tracing is nested: endInterface in the outer finally matches this begin, and each
        // beginImplementation has its endImplementation in its own finally. The tracer stays
        // balanced even when building a button throws.
        tracer.beginInterface("mlite.threadsettings.actionbutton.ThreadSettingsActionButtonRowInterfaceSpec",
            "getActionButton");
        List threadActions;
        try {
            // Sized to the implementation count, since each enabled implementation adds exactly
            // one button.
            threadActions = new ArrayList<>(
                ThreadSettingsActionButtonPlugins.getImplementationCount(plugins));
            // Buttons are appended in a fixed order (voice call, video call, add member, view
            // profile, mute), and filtering later keeps that order.
            if (ThreadSettingsActionButtonPlugins.isVoiceCallEnabled(plugins)) {
                callCounter.getAndIncrement();
                tracer.beginImplementation(
                    "mlite.rtc.core.actionbutton.voicecall.VoiceCallActionButtonImplementation",
                    "mlite.threadsettings.actionbutton.ThreadSettingsActionButtonRowInterfaceSpec",
                    "getActionButton");
                try {
                    // Voice and video call buttons take their context, fragment manager,
                    // dispatcher and thread key from the plugin set, not from this handler.
                    final Context context = plugins.context;
                    final FragmentManager fragmentManager = plugins.fragmentManager;
                    final ActionDispatcher dispatcher = plugins.dispatcher;
                    final ThreadKey pluginThreadKey = plugins.threadKey;
                    // Each button gets a title from resources, an icon, its click listener, a
                    // capability value tested during filtering, and a style.
                    final String title = context.getResources().getString(2131820604);
                    threadActions.add(new ThreadSettingsActionButton(title, ActionIcon.PHONE,
                        new VoiceCallClickListener(context, fragmentManager, dispatcher,
                            pluginThreadKey), 25, ButtonStyle.DEFAULT));
                } finally {
                    tracer.endImplementation();
                }
            }
            if (ThreadSettingsActionButtonPlugins.isVideoCallEnabled(plugins)) {
                callCounter.getAndIncrement();
                tracer.beginImplementation(
                    "mlite.rtc.core.actionbutton.videocall.VideoCallActionButtonImplementation",
                    "mlite.threadsettings.actionbutton.ThreadSettingsActionButtonRowInterfaceSpec",
                    "getActionButton");
                try {
                    final Context context = plugins.context;
                    final FragmentManager fragmentManager = plugins.fragmentManager;
                    final ActionDispatcher dispatcher = plugins.dispatcher;
                    final ThreadKey pluginThreadKey = plugins.threadKey;
                    final String title = context.getResources().getString(2131820618);
                    threadActions.add(new ThreadSettingsActionButton(title, ActionIcon.CAMCORDER,
                        new VideoCallClickListener(context, fragmentManager, dispatcher,
                            pluginThreadKey), 24, ButtonStyle.DEFAULT));
                } finally {
                    tracer.endImplementation();
                }
            }
            if (ThreadSettingsActionButtonPlugins.isAddMemberEnabled(plugins)) {
                callCounter.getAndIncrement();
                tracer.beginImplementation(
                    "mlite.composer.core.actionbutton.AddMemberActionButtonImplementation",
                    "mlite.threadsettings.actionbutton.ThreadSettingsActionButtonRowInterfaceSpec",
                    "getActionButton");
                try {
                    final Context context = plugins.context;
                    final ThreadKey pluginThreadKey = plugins.threadKey;
                    // Add member and view profile need only the context and the thread key.
                    final String title = context.getResources().getString(2131820603);
                    threadActions.add(new ThreadSettingsActionButton(title,
                        ActionIcon.FRIEND_WOMAN_ADD,
                        new AddMemberClickListener(pluginThreadKey, context), 27,
                        ButtonStyle.DEFAULT));
                } finally {
                    tracer.endImplementation();
                }
            }
            if (ThreadSettingsActionButtonPlugins.isViewProfileEnabled(plugins)) {
                callCounter.getAndIncrement();
                tracer.beginImplementation(
                    "mlite.interop.core.actionbutton.ViewProfileActionButtonImplementation",
                    "mlite.threadsettings.actionbutton.ThreadSettingsActionButtonRowInterfaceSpec",
                    "getActionButton");
                try {
                    final Context context = plugins.context;
                    final ThreadKey pluginThreadKey = plugins.threadKey;
                    final String title = context.getResources().getString(2131821569);
                    threadActions.add(new ThreadSettingsActionButton(title, ActionIcon.APP_FACEBOOK,
                        new ViewProfileClickListener(pluginThreadKey), 8, ButtonStyle.DEFAULT));
                } finally {
                    tracer.endImplementation();
                }
            }
            if (ThreadSettingsActionButtonPlugins.isMuteEnabled(plugins)) {
                callCounter.getAndIncrement();
                tracer.beginImplementation(
                    "mlite.mute.core.actionbutton.MuteActionButtonImplementation",
                    "mlite.threadsettings.actionbutton.ThreadSettingsActionButtonRowInterfaceSpec",
                    "getActionButton");
                try {
                    final Context context = plugins.context;
                    final ThreadKey pluginThreadKey = plugins.threadKey;
                    final FragmentManager fragmentManager = plugins.fragmentManager;
                    final MessageRow threadRow = plugins.threadRow;
                    // checkValid comes before each column read on a row, here and throughout the
                    // method.
                    threadRow.checkValid();
                    final ThreadSettingsActionButton muteButton;
                    // When MuteUtil.isMuted reports the column 7 value as muted, the button
                    // unmutes and uses the purple style. Otherwise it opens muting through the
                    // fragment manager in the default style. Both variants share one capability
                    // value.
                    if (MuteUtil.isMuted(true,
                        threadRow.resultSet.getLong(threadRow.getPosition(), 7))) {
                        muteButton = new ThreadSettingsActionButton(
                            context.getResources().getString(2131821550), ActionIcon.BELL_CROSS,
                            new UnmuteClickListener(pluginThreadKey), 19, ButtonStyle.PURPLE);
                    } else {
                        final String title = context.getResources().getString(2131821166);
                        muteButton = new ThreadSettingsActionButton(title, ActionIcon.BELL,
                            new MuteClickListener(pluginThreadKey, fragmentManager), 19,
                            ButtonStyle.DEFAULT);
                    }
                    threadActions.add(muteButton);
                } finally {
                    tracer.endImplementation();
                }
            }
            // Pads with nulls up to the implementation count: with five implementations and two
            // enabled, three nulls are added, and the filter below removes them again.
            while (threadActions.size()
                < ThreadSettingsActionButtonPlugins.getImplementationCount(plugins)) {
                threadActions.add(null);
            }
        } finally {
            tracer.endInterface();
        }

        // Drop the action buttons the thread's capabilities don't allow.
        clonedRow.checkValid();
        final CQLResultSet resultSet = clonedRow.resultSet;
        // Every remaining button is tested against this column 26 value.
        final long capabilities = resultSet.getLong(clonedRow.getPosition(), 26);
        final Iterator iterator = threadActions.iterator();
        while (iterator.hasNext()) {
            final ThreadSettingsActionButton button = (ThreadSettingsActionButton) iterator.next();
            // Entries are removed through the iterator, which avoids a
            // ConcurrentModificationException on the ArrayList. A button survives only when it is
            // non-null and ActionVisibility.isVisible accepts its capability against the thread's
            // value.
            if (button == null || !ActionVisibility.isVisible(button.capability, capabilities)) {
                iterator.remove();
            }
        }
        // Bundles the four row lists and the filtered buttons; the code below reads them back from
        // this object.
        final ThreadSettingsSections sections = new ThreadSettingsSections(primaryRows,
            preferenceRows, actionRows, supportRows, threadActions);

        final ThreadSettingsSectionBuilder threadSettingsSectionBuilder =
            presenter.sectionBuilder;

        // The adapter and resources come from the presenter's section builder, and the header
        // titles are resolved through those resources.
        final ThreadSettingsAdapter threadSettingsAdapter = threadSettingsSectionBuilder.adapter;
        final Resources resources = threadSettingsSectionBuilder.resources;
        // The primary section has no header title, so addHeader returns its rows without a header
        // item in front.
        final String primaryHeader = null;
        final String preferenceHeader =
            resources.getString(R.string.settings_header_preference);
        final String actionHeader =
            resources.getString(R.string.settings_header_actions);
        final String supportHeader =
            resources.getString(R.string.settings_header_support);

        final List primary = sections.primary;
        // Counts the rows of each section, treating null and empty alike as zero.
        int rowCount = primary != null && !primary.isEmpty() ? primary.size() : 0;
        final List preference = sections.preference;
        rowCount += preference != null && !preference.isEmpty() ? preference.size() : 0;
        final List actions = sections.actions;
        rowCount += actions != null && !actions.isEmpty() ? actions.size() : 0;
        final List support = sections.support;
        final int supportCount = support != null && !support.isEmpty() ? support.size() : 0;
        // The six extra slots cover the three fixed items (contact row, thread header, action
        // buttons) plus at most three section headers. For example, 2 primary, 3 preference, 1
        // action and 2 support rows give a capacity of 14.
        final ArrayList newItems = new ArrayList(rowCount + supportCount + 6);

        // Use the signed fallback picture URL once the primary picture has expired.
        clonedRow.checkValid();
        clonedRow.checkValid();
        String pictureUrl;
        // Column 19 is used unless columns 20 and 21 are both non-null, the column 21 expiry in
        // seconds lies before the current clock once converted to milliseconds, and the column 20
        // path is non-empty. An expiry of 60 seconds becomes 60,000 ms, which is already past, so
        // that case takes the fallback.
        if (!resultSet.isNull(clonedRow.getPosition(), 20)) {
            clonedRow.checkValid();
            if (!resultSet.isNull(clonedRow.getPosition(), 21)) {
                clonedRow.checkValid();
                final long expirySeconds = resultSet.getLong(clonedRow.getPosition(), 21);
                if (TimeUnit.SECONDS.toMillis(expirySeconds) < System.currentTimeMillis()) {
                    clonedRow.checkValid();
                    final String fallbackPath = resultSet.getString(clonedRow.getPosition(), 20);
                    if (fallbackPath != null && !fallbackPath.isEmpty()) {
                        final AuthData authData = AuthProvider.getAuthData();
                        // The fallback appends the column 20 path to a fixed host, followed by the
                        // current session's access token and device ID from AuthProvider.
                        pictureUrl = String.format(
                            "https://web.facebook.com%s&access_token=%s&device_id=%s",
                            fallbackPath, authData.getAccessToken().getOriginalString(),
                            authData.getDeviceID());
                    } else {
                        pictureUrl = resultSet.getString(clonedRow.getPosition(), 19);
                    }
                } else {
                    pictureUrl = resultSet.getString(clonedRow.getPosition(), 19);
                }
            } else {
                pictureUrl = resultSet.getString(clonedRow.getPosition(), 19);
            }
        } else {
            pictureUrl = resultSet.getString(clonedRow.getPosition(), 19);
        }
        clonedRow.checkValid();
        final boolean hasContactFlag = !resultSet.isNull(clonedRow.getPosition(), 23);
        clonedRow.checkValid();
        final boolean contactFlag = resultSet.getBoolean(clonedRow.getPosition(), 23);
        // True when column 23 is null or true; only an explicit false clears it.
        final boolean contactFlagSet = !hasContactFlag || contactFlag;
        clonedRow.checkValid();
        final boolean showActiveIndicator;
        // The indicator follows column 29 only when column 35 is 0; any other column 35 value
        // hides it.
        if (resultSet.getInteger(clonedRow.getPosition(), 35) == 0) {
            clonedRow.checkValid();
            showActiveIndicator = resultSet.getBoolean(clonedRow.getPosition(), 29);
        } else {
            showActiveIndicator = false;
        }
        final PictureSize avatarSize;
        // Groups always get the XXLARGE picture. A one-to-one thread gets XXLARGE when column 24
        // is true and XLARGE otherwise.
        if (!threadKey.isGroup()) {
            clonedRow.checkValid();
            if (!resultSet.getBoolean(clonedRow.getPosition(), 24)) {
                avatarSize = PictureSize.XLARGE;
            } else {
                avatarSize = PictureSize.XXLARGE;
            }
        } else {
            avatarSize = PictureSize.XXLARGE;
        }
        // Item order is fixed: contact row, then thread header, then action buttons, then each
        // section with its header.
        newItems.add(new ContactRowItem(threadKey, pictureUrl, contactFlagSet,
            showActiveIndicator, avatarSize));

        clonedRow.checkValid();
        final String displayName = resultSet.getString(clonedRow.getPosition(), 3);
        clonedRow.checkValid();
        final boolean sMuted = resultSet.getBoolean(clonedRow.getPosition(), 5);
        clonedRow.checkValid();
        final boolean isActiveNow = resultSet.getBoolean(clonedRow.getPosition(), 29);
        clonedRow.checkValid();
        resultSet.isNull(clonedRow.getPosition(), 31);
        clonedRow.checkValid();
        resultSet.getLong(clonedRow.getPosition(), 31);
        clonedRow.checkValid();
        // Column 30's null check is read before its value, so the formatter gets the presence flag
        // alongside the value.
        final boolean hasLastActiveTime = !resultSet.isNull(clonedRow.getPosition(), 30);
        clonedRow.checkValid();
        final long lastActiveTime = resultSet.getLong(clonedRow.getPosition(), 30);
        clonedRow.checkValid();
        final int threadType = resultSet.getInteger(clonedRow.getPosition(), 35);
        clonedRow.checkValid();
        // Built from the active-now flag, the last active time with its presence flag, the column
        // 35 value and the column 10 string.
        final String subtitle = ThreadSubtitleFormatter.format(resources, isActiveNow,
            hasLastActiveTime, lastActiveTime, threadType,
            resultSet.getString(clonedRow.getPosition(), 10));
        newItems.add(new ThreadHeaderItem(threadKey, displayName, sMuted, subtitle));

        // The button list is wrapped read-only, and its section item is added even when filtering
        // removed every button.
        final List actionButtonRows = sections.actionButtons == null
            ? null
            : Collections.unmodifiableList(sections.actionButtons);
        newItems.add(new ListSectionItem(actionButtonRows));

        final List primarySection =
            primary == null ? null : Collections.unmodifiableList(primary);
        // addHeader returns null for a missing or empty section, which is then skipped, so such a
        // section adds neither rows nor a header.
        final List primaryItems = ThreadSettingsSectionBuilder.addHeader(primarySection,
            primaryHeader);
        if (primaryItems != null) {
            newItems.addAll(primaryItems);
        }
        final List preferenceSection =
            preference == null ? null : Collections.unmodifiableList(preference);
        final List preferences = ThreadSettingsSectionBuilder.addHeader(preferenceSection,
            preferenceHeader);
        if (preferences != null) {
            newItems.addAll(preferences);
        }

        //Action section
        final List actionSection =
            actions == null ? null : Collections.unmodifiableList(actions);
        final List actionItems = ThreadSettingsSectionBuilder.addHeader(actionSection,
            actionHeader);
        if (actionItems != null) {
            newItems.addAll(actionItems);
        }

        final List supportSection =
            support == null ? null : Collections.unmodifiableList(support);
        final List supportItems = ThreadSettingsSectionBuilder.addHeader(supportSection,
            supportHeader);
        if (supportItems != null) {
            newItems.addAll(supportItems);
        }

        // List.equals compares element by element with each item's equals. An unchanged load keeps
        // the old list and triggers no notifyDataSetChanged, while a changed one gets a fresh copy
        // before the refresh.
        if (!newItems.equals(threadSettingsAdapter.items)) {
            threadSettingsAdapter.items = new ArrayList<>(newItems);
            threadSettingsAdapter.refreshItems();
        }

        final ThreadSettingsArgs args = presenter.args;
        final Context context = args.context;
        // The menu plugin receives the args' context, fragment manager, thread key and callbacks
        // plus the copied row. Its wrapper on args.menu replaces the previous load's menu.
        final ThreadSettingsMenu overflowMenu =
            (ThreadSettingsMenu) ExperienceRegistry.createPluginForInterface(
                "com_facebook_mlite_threadsettings_plugins_interfaces_overflowmenu_ThreadSettingsOverflowMenuInterfaceSpec",
                "MenuItems",
                new Object[]{context,
                    args.fragmentManager,
                    args.threadKey,
                    clonedRow,
                    args.mThreadSettingsCallbacks});
        args.menu = new ThreadSettingsOverflowMenu(overflowMenu);
        // A new builder on each load starts without accessories, which is why the state check
        // below passes; the navigation listener comes from args.
        final ThreadSettingsConfigBuilder configBuilder =
            new ThreadSettingsConfigBuilder(context);
        configBuilder.navigationListener = args.clickListener;
        // getMenuItems also builds and caches the key array on the menu's builder the first time
        // it runs.
        if (args.menu.getMenuItems().length > 0) {
            final ThreadSettingsAccessory accessory =
                new ThreadSettingsAccessory(args);
            StateChecks.checkState(configBuilder.accessories == null,
                "Accessory is already set, use accessories(...) to declare more than one "
                    + "accessory");
            final ThreadSettingsAccessoryBuilder accessoryBuilder =
                new ThreadSettingsAccessoryBuilder();
            final OverflowMenuItem accessoryItem = new OverflowMenuItem(accessory);
            // Defaults are applied first; the overflow item is then set and appended to the
            // builder's item list, which becomes the accessories.
            ThreadSettingsAccessoryBuilder.initDefaults(accessoryBuilder);
            accessoryBuilder.overflowMenu = accessoryItem;
            final List menuItems = accessoryBuilder.items;
            menuItems.add(accessoryItem);
            configBuilder.accessories = new ThreadSettingsAccessories(menuItems);
        }

        // args.titleBar must already be assigned. Each load replaces the whole title bar config.
        args.titleBar.setConfig(configBuilder.build());
    }

    /**
     * Nothing is released on reset, and the adapter keeps its last items.
     */
    @Override
    public void onReset() {
    }
}
