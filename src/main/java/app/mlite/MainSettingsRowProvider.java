/*
 * Builds the main settings rows, namely notifications, data and storage, story, people and app
 * updates, each present only when its feature gate allows it. Each has* method resolves its gate
 * once per instance and stores a row object, ExperienceRegistry.lock, or
 * ExperienceRegistry.secondaryLock in the matching field. countRows sums those answers once into
 * rowCount, and getRowData emits rows in that fixed order and pads the list with nulls up to the
 * count. onStart rechecks NotificationState and asks the shared SettingsList to refresh when it
 * changed.
 */
package app.mlite;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class MainSettingsRowProvider implements SettingsRowsSource {
    /**
     * Cached number of row slots; -1 means countRows has not run yet.
     */
    public int rowCount = -1;
    /**
     * Holds the NotificationsRow when enabled, secondaryLock when disabled, or null before
     * hasNotifications runs; the casts in onStart and getRowData depend on that check passing
     * first.
     */
    public Object notificationsRow;
    /**
     * dataStorageRow, storyRow and peopleRow only ever hold the on/off markers
     * ExperienceRegistry.lock or secondaryLock once resolved.
     */
    public Object dataStorageRow;
    public Object storyRow;
    public Object peopleRow;
    /**
     * Holds the AppUpdatesRow built with context and updateListener when enabled; its visible flag
     * decides on each build whether the slot gets a row or null.
     */
    public Object appUpdatesRow;
    public final RowListener updateListener;
    public final ComposerCallbacks settingsStore;
    public final Context context;
    public final FragmentController navigator;
    public final TraceSection trace;

    public MainSettingsRowProvider(Context context, FragmentController navigator,
                                   ComposerCallbacks settingsStore, RowListener updateListener) {
        this.trace = GlobalPartLoggerProvider.getGlobalPartInterfaceLogger();
        this.context = context;
        this.navigator = navigator;
        this.settingsStore = settingsStore;
        this.updateListener = updateListener;
    }

    /**
     * Counts enabled rows once and, as a side effect, resolves every gate field, so later has*
     * calls only compare stored markers; e.g. notifications and people on with the rest off gives
     * 2.
     */
    private int countRows() {
        if (this.rowCount == -1) {
            this.rowCount = 0;
            if (hasNotifications()) {
                this.rowCount++;
            }
            if (hasDataStorage()) {
                this.rowCount++;
            }
            if (hasStory()) {
                this.rowCount++;
            }
            if (hasPeople()) {
                this.rowCount++;
            }
            if (hasAppUpdates()) {
                this.rowCount++;
            }
        }
        return this.rowCount;
    }

    @Override
    public void onStart() {
        ExperienceRegistry.nextId.getAndIncrement();
        this.trace.startSection("mlite.mesettings.row.MeSettingsRowInterfaceSpec", "onStart");
        try {
            // Only the notifications row does any work on start; the other gates are not consulted
            // here.
            if (hasNotifications()) {
                ExperienceRegistry.nextId.getAndIncrement();
                this.trace.startNestedSection(
                        "mlite.notify.core.settingsrowitem.SettingsRowItemImplementation",
                        "mlite.mesettings.row.MeSettingsRowInterfaceSpec", "onStart");
                try {
                    NotificationsRow notifyRow = (NotificationsRow) this.notificationsRow;
                    boolean enabled = NotificationState.isEnabled();
                    // Refresh the list only when the notification state changed
                    if (enabled != notifyRow.enabled) {
                        // The row's flag is updated before the refresh so the rebuilt subtitle in
                        // getRowData reflects the new state.
                        notifyRow.enabled = enabled;
                        SettingsList list = this.updateListener.list;
                        list.needsRefresh = true;
                        SettingsList.refresh(list);
                    }
                } finally {
                    this.trace.endNestedSection();
                }
            }
        } finally {
            this.trace.endSection();
        }
    }

    @Override
    public void onStop() {
        ExperienceRegistry.nextId.getAndIncrement();
        this.trace.startSection("mlite.mesettings.row.MeSettingsRowInterfaceSpec", "onStop");
        this.trace.endSection();
    }

    @Override
    public List getRowData() {
        ExperienceRegistry.nextId.getAndIncrement();
        this.trace.startSection("mlite.mesettings.row.MeSettingsRowInterfaceSpec", "getRowData");
        try {
            // The first call resolves all five gates; later calls return the cached count, e.g. 3
            // enabled rows give an ArrayList sized for 3.
            int rows = countRows();
            List rowList = new ArrayList(rows);
            if (hasNotifications()) {
                ExperienceRegistry.nextId.getAndIncrement();
                this.trace.startNestedSection(
                        "mlite.notify.core.settingsrowitem.SettingsRowItemImplementation",
                        "mlite.mesettings.row.MeSettingsRowInterfaceSpec", "getRowData");
                try {
                    NotificationsRow notifyRow = (NotificationsRow) this.notificationsRow;
                    RowBuilder builder = new RowBuilder();
                    builder.key = "notifications";
                    builder.setTitle(this.context.getString(2131821422));
                    builder.setIcon(ActionIcon.BELL);
                    builder.setColor(ColorToken.PURPLE);
                    // The subtitle string is picked from notifyRow.enabled, which onStart keeps in
                    // step with NotificationState.
                    builder.subtitle = this.context.getString(notifyRow.enabled
                            ? 2131821421 : 2131821420);
                    builder.setClickHandler(
                            new NotificationsClickHandler(notifyRow, this.navigator));
                    rowList.add(new SettingsRow(builder));
                } finally {
                    this.trace.endNestedSection();
                }
            }
            if (hasDataStorage()) {
                ExperienceRegistry.nextId.getAndIncrement();
                this.trace.startNestedSection(
                        "mlite.efficiency.settings.settings.DataAndStorageSettingImplementation",
                        "mlite.mesettings.row.MeSettingsRowInterfaceSpec", "getRowData");
                try {
                    RowBuilder builder = new RowBuilder();
                    builder.key = "data_storage";
                    builder.setTitle(this.context.getString(2131821450));
                    builder.setIcon(ActionIcon.DATA);
                    builder.setColor(ColorToken.NAVY);
                    builder.setClickHandler(new DataStorageClickHandler(this.navigator));
                    rowList.add(new SettingsRow(builder));
                } finally {
                    this.trace.endNestedSection();
                }
            }
            if (hasStory()) {
                ExperienceRegistry.nextId.getAndIncrement();
                this.trace.startNestedSection(
                        "mlite.story.viewer.setting.StorySettingImplementation",
                        "mlite.mesettings.row.MeSettingsRowInterfaceSpec", "getRowData");
                try {
                    RowBuilder builder = new RowBuilder();
                    builder.key = "story";
                    builder.setTitle(this.context.getString(2131821282));
                    builder.setIcon(ActionIcon.STORIES);
                    builder.setColor(ColorToken.MAGENTA);
                    builder.setClickHandler(new StoryClickHandler(this.navigator));
                    rowList.add(new SettingsRow(builder));
                } finally {
                    this.trace.endNestedSection();
                }
            }
            if (hasPeople()) {
                ExperienceRegistry.nextId.getAndIncrement();
                this.trace.startNestedSection(
                        "mlite.ccu.mliteccu.peoplerowitem.PeopleRowItemImplementation",
                        "mlite.mesettings.row.MeSettingsRowInterfaceSpec", "getRowData");
                try {
                    RowBuilder builder = new RowBuilder();
                    builder.key = "people";
                    builder.setTitle(this.context.getString(2131821264));
                    builder.setIcon(ActionIcon.FRIENDS);
                    builder.setColor(ColorToken.PURPLE);
                    builder.setClickHandler(new PeopleClickHandler(this.navigator));
                    rowList.add(new SettingsRow(builder));
                } finally {
                    this.trace.endNestedSection();
                }
            }
            if (hasAppUpdates()) {
                ExperienceRegistry.nextId.getAndIncrement();
                this.trace.startNestedSection(
                        "mlite.oxygen.core.settingsrowitem.SettingsRowItemImplementation",
                        "mlite.mesettings.row.MeSettingsRowInterfaceSpec", "getRowData");
                try {
                    AppUpdatesRow updatesRow = (AppUpdatesRow) this.appUpdatesRow;
                    // When updates are not visible, null is added instead of skipping the slot, so
                    // the list still matches the count; with all five gates on and updates hidden
                    // the list has 5 entries and the last is null.
                    SettingsRow row = null;
                    if (updatesRow.visible) {
                        RowBuilder builder = new RowBuilder();
                        builder.key = "app_updates";
                        builder.setTitle(this.context.getString(2131821239));
                        builder.setIcon(ActionIcon.DOWNLOAD);
                        builder.setColor(ColorToken.NAVY);
                        builder.setClickHandler(
                                new AppUpdatesClickHandler(updatesRow, this.navigator));
                        row = new SettingsRow(builder);
                    }
                    rowList.add(row);
                } finally {
                    this.trace.endNestedSection();
                }
            }
            // Pad with empty slots so the list always has the counted size
            while (rowList.size() < countRows()) {
                // countRows returns the cached value here, so the loop triggers no further gate
                // checks.
                rowList.add(null);
            }
            return rowList;
        } finally {
            this.trace.endSection();
        }
    }

    private boolean hasNotifications() {
        // Resolved once per instance; NotificationsGate.evaluate runs only when the static gate
        // has no resolved value.
        if (this.notificationsRow == null) {
            ExperienceRegistry.nextId.getAndIncrement();
            this.trace.beginCheck("mlite.notify.core.settingsrowitem.SettingsRowItemImplementation",
                    "mlite.mesettings.row.MeSettingsRowInterfaceSpec");
            try {
                Boolean cached;
                boolean enabled;
                if (NotificationsGate.state == 1 && (cached = NotificationsGate.value) != null) {
                    enabled = cached;
                } else {
                    enabled = NotificationsGate.evaluate(ExperienceRegistry.nextId, this.trace);
                }
                // The NotificationsRow built from the context carries the enabled flag that drives
                // the subtitle and the onStart comparison.
                this.notificationsRow = enabled
                        ? new NotificationsRow(this.context) : ExperienceRegistry.secondaryLock;
            } catch (Exception e) {
                // A failed check pins the row off before rethrowing, so later calls skip it rather
                // than retry.
                this.notificationsRow = ExperienceRegistry.secondaryLock;
                throw e;
            } finally {
                this.trace.endCheck();
            }
        }
        return this.notificationsRow != ExperienceRegistry.secondaryLock;
    }

    private boolean hasDataStorage() {
        if (this.dataStorageRow == null) {
            ExperienceRegistry.nextId.getAndIncrement();
            this.trace.beginCheck(
                    "mlite.efficiency.settings.settings.DataAndStorageSettingImplementation",
                    "mlite.mesettings.row.MeSettingsRowInterfaceSpec");
            try {
                int state = DataStorageGate.state;
                Boolean cached;
                boolean enabled;
                if (state == 1 && (cached = DataStorageGate.value) != null) {
                    enabled = cached;
                } else {
                    // Kill switch value is resolved once and cached on the gate
                    if (DataStorageGate.value == null || state != 1) {
                        ExperienceRegistry.nextId.getAndIncrement();
                        this.trace.startKillSwitch(
                                "mlite.efficiency.settings.DataAndStorageSettingsKillSwitch");
                        try {
                            // The value is set to true without reading any config, so once this
                            // path runs the data and storage row is enabled.
                            DataStorageGate.value = true;
                            // state 1 is written after the value, matching the fast path above,
                            // which needs both fields.
                            DataStorageGate.state = 1;
                        } finally {
                            this.trace.endKillSwitch();
                        }
                    }
                    enabled = DataStorageGate.value;
                }
                this.dataStorageRow = enabled
                        ? ExperienceRegistry.lock : ExperienceRegistry.secondaryLock;
            } catch (Exception e) {
                this.dataStorageRow = ExperienceRegistry.secondaryLock;
                throw e;
            } finally {
                this.trace.endCheck();
            }
        }
        return this.dataStorageRow != ExperienceRegistry.secondaryLock;
    }

    private boolean hasStory() {
        if (this.storyRow == null) {
            ExperienceRegistry.nextId.getAndIncrement();
            this.trace.beginCheck(
                    "mlite.story.viewer.setting.StorySettingImplementation",
                    "mlite.mesettings.row.MeSettingsRowInterfaceSpec");
            try {
                // A null cached value falls back to ProfileClickGate.evaluate; either result picks
                // the lock or secondaryLock marker.
                Boolean cached = ProfileClickGate.cachedValue();
                this.storyRow = (cached != null
                        ? cached.booleanValue()
                        : ProfileClickGate.evaluate(ExperienceRegistry.nextId, this.trace))
                        ? ExperienceRegistry.lock : ExperienceRegistry.secondaryLock;
            } catch (Exception e) {
                this.storyRow = ExperienceRegistry.secondaryLock;
                throw e;
            } finally {
                this.trace.endCheck();
            }
        }
        return this.storyRow != ExperienceRegistry.secondaryLock;
    }

    private boolean hasPeople() {
        if (this.peopleRow == null) {
            ExperienceRegistry.nextId.getAndIncrement();
            this.trace.beginCheck(
                    "mlite.ccu.mliteccu.peoplerowitem.PeopleRowItemImplementation",
                    "mlite.mesettings.row.MeSettingsRowInterfaceSpec");
            try {
                Boolean cached;
                boolean enabled;
                // Same fast path as the other gates: state 1 with a stored value skips
                // PeopleGate.evaluate.
                if (PeopleGate.state == 1 && (cached = PeopleGate.value) != null) {
                    enabled = cached;
                } else {
                    enabled = PeopleGate.evaluate(ExperienceRegistry.nextId, this.trace);
                }
                this.peopleRow = enabled
                        ? ExperienceRegistry.lock : ExperienceRegistry.secondaryLock;
            } catch (Exception e) {
                this.peopleRow = ExperienceRegistry.secondaryLock;
                throw e;
            } finally {
                this.trace.endCheck();
            }
        }
        return this.peopleRow != ExperienceRegistry.secondaryLock;
    }

    private boolean hasAppUpdates() {
        if (this.appUpdatesRow == null) {
            ExperienceRegistry.nextId.getAndIncrement();
            this.trace.beginCheck("mlite.oxygen.core.settingsrowitem.SettingsRowItemImplementation",
                    "mlite.mesettings.row.MeSettingsRowInterfaceSpec");
            try {
                int state = AppUpdatesGate.state;
                Boolean cached;
                boolean enabled;
                if (state == 1 && (cached = AppUpdatesGate.value) != null) {
                    enabled = cached;
                } else {
                    // Kill switch value is resolved once and cached on the gate
                    if (AppUpdatesGate.value == null || state != 1) {
                        ExperienceRegistry.nextId.getAndIncrement();
                        this.trace.startKillSwitch("mlite.oxygen.core.CoreKillSwitch");
                        try {
                            // As with data and storage, resolution sets the value to true without
                            // reading config.
                            AppUpdatesGate.value = true;
                            AppUpdatesGate.state = 1;
                        } finally {
                            this.trace.endKillSwitch();
                        }
                    }
                    enabled = AppUpdatesGate.value;
                }
                // Unlike the marker-only gates, enabling creates an AppUpdatesRow given
                // updateListener, and getRowData reads its visible flag.
                this.appUpdatesRow = enabled
                        ? new AppUpdatesRow(this.context, this.updateListener)
                        : ExperienceRegistry.secondaryLock;
            } catch (Exception e) {
                // Pins the row off before rethrowing so the count and later builds treat app
                // updates as absent.
                this.appUpdatesRow = ExperienceRegistry.secondaryLock;
                throw e;
            } finally {
                this.trace.endCheck();
            }
        }
        // Identity comparison: an AppUpdatesRow or any other non-secondaryLock value counts as
        // enabled.
        return this.appUpdatesRow != ExperienceRegistry.secondaryLock;
    }
}
