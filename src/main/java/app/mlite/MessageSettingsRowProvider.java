/*
 * Provides the messaging settings rows: an active-status row built by its own row item, followed
 * by a message-requests row, each shown only if its gate allows it. hasActiveStatus and
 * hasMessageRequests resolve their gates once per instance into fields, countRows sums them into
 * rowCount, and getRowData emits the rows in that order and pads with nulls up to the count.
 * onStart hands updateListener to the active-status row item; onStop only traces.
 */
package app.mlite;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class MessageSettingsRowProvider implements SettingsRowsSource {
    /**
     * Cached number of row slots; -1 means countRows has not run yet.
     */
    public int rowCount = -1;
    /**
     * Null until resolved, then ExperienceRegistry.lock for on or secondaryLock for off.
     */
    public Object messageRequestsRow;
    /**
     * Null until resolved, then an ActiveStatusRow when enabled or secondaryLock when disabled.
     */
    public Object activeStatusRow;
    public final ComposerCallbacks settingsStore;
    public final RowListener updateListener;
    public final Context context;
    public final FragmentController navigator;
    public final TraceSection trace;

    public MessageSettingsRowProvider(Context context, FragmentController navigator,
                                      ComposerCallbacks settingsStore, RowListener updateListener) {
        this.trace = GlobalPartLoggerProvider.getGlobalPartInterfaceLogger();
        this.context = context;
        this.navigator = navigator;
        this.settingsStore = settingsStore;
        this.updateListener = updateListener;
    }

    @Override
    public void onStart() {
        ExperienceRegistry.nextId.getAndIncrement();
        this.trace.startSection("mlite.mesettings.row.MeSettingsRowInterfaceSpec", "onStart");
        try {
            // The cast below holds because hasActiveStatus stores an ActiveStatusRow whenever it
            // returns true.
            if (hasActiveStatus()) {
                ExperienceRegistry.nextId.getAndIncrement();
                this.trace.startNestedSection(
                        "mlite.presence.core.settingsrowitem.ActiveStatusSettingsRowItemImplementation",
                        "mlite.mesettings.row.MeSettingsRowInterfaceSpec", "onStart");
                try {
                    ((ActiveStatusRow) this.activeStatusRow).rowItem.start(this.updateListener);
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
            // The first call resolves both gates in the same order the rows are added below.
            int rows = countRows();
            List rowList = new ArrayList(rows);
            if (hasActiveStatus()) {
                ExperienceRegistry.nextId.getAndIncrement();
                this.trace.startNestedSection(
                        "mlite.presence.core.settingsrowitem.ActiveStatusSettingsRowItemImplementation",
                        "mlite.mesettings.row.MeSettingsRowInterfaceSpec", "getRowData");
                try {
                    // The active-status row item builds its own row from context and navigator
                    // instead of using a RowBuilder here.
                    rowList.add(((ActiveStatusRow) this.activeStatusRow).rowItem
                            .buildRow(this.context, this.navigator));
                } finally {
                    this.trace.endNestedSection();
                }
            }
            if (hasMessageRequests()) {
                ExperienceRegistry.nextId.getAndIncrement();
                this.trace.startNestedSection(
                        "mlite.messagerequests.core.settingsrowitem.SettingsRowItemImplementation",
                        "mlite.mesettings.row.MeSettingsRowInterfaceSpec", "getRowData");
                try {
                    RowBuilder builder = new RowBuilder();
                    builder.key = "message_requests";
                    builder.setTitle(this.context.getString(2131821419));
                    builder.setIcon(ActionIcon.MESSAGE_DOTS);
                    builder.setColor(ColorToken.BLUE);
                    // The click handler gets the context rather than the navigator used by the
                    // other rows.
                    builder.setClickHandler(new MessageRequestsNavigator(this.context));
                    rowList.add(new SettingsRow(builder));
                } finally {
                    this.trace.endNestedSection();
                }
            }
            // Pad with empty slots so the list always has the counted size
            while (rowList.size() < countRows()) {
                // countRows returns the cached value here, so no gate is re-evaluated; with both
                // gates on the two built rows already fill the list.
                rowList.add(null);
            }
            return rowList;
        } finally {
            this.trace.endSection();
        }
    }

    /**
     * Counts once: both gates on gives 2, only message requests on gives 1, neither gives 0.
     */
    private int countRows() {
        if (this.rowCount == -1) {
            this.rowCount = 0;
            if (hasActiveStatus()) {
                this.rowCount++;
            }
            if (hasMessageRequests()) {
                this.rowCount++;
            }
        }
        return this.rowCount;
    }

    private boolean hasMessageRequests() {
        if (this.messageRequestsRow == null) {
            ExperienceRegistry.nextId.getAndIncrement();
            this.trace.beginCheck(
                    "mlite.messagerequests.core.settingsrowitem.SettingsRowItemImplementation",
                    "mlite.mesettings.row.MeSettingsRowInterfaceSpec");
            try {
                Boolean cached;
                boolean enabled;
                // State 1 with a stored value skips MessageRequestsGate.evaluate; the static gate
                // lets other instances reuse the answer.
                if (MessageRequestsGate.state == 1 && (cached = MessageRequestsGate.value) != null) {
                    enabled = cached;
                } else {
                    enabled = MessageRequestsGate.evaluate(ExperienceRegistry.nextId, this.trace);
                }
                this.messageRequestsRow = enabled
                        ? ExperienceRegistry.lock : ExperienceRegistry.secondaryLock;
            } catch (Exception e) {
                // Marking the row off before rethrowing means later calls return false instead of
                // retrying the check.
                this.messageRequestsRow = ExperienceRegistry.secondaryLock;
                throw e;
            } finally {
                this.trace.endCheck();
            }
        }
        return this.messageRequestsRow != ExperienceRegistry.secondaryLock;
    }

    private boolean hasActiveStatus() {
        if (this.activeStatusRow == null) {
            ExperienceRegistry.nextId.getAndIncrement();
            this.trace.beginCheck(
                    "mlite.presence.core.settingsrowitem.ActiveStatusSettingsRowItemImplementation",
                    "mlite.mesettings.row.MeSettingsRowInterfaceSpec");
            try {
                Boolean cached;
                boolean enabled;
                if (ActiveStatusGate.state == 1 && (cached = ActiveStatusGate.value) != null) {
                    enabled = cached;
                } else {
                    enabled = ActiveStatusGate.evaluate(ExperienceRegistry.nextId, this.trace);
                }
                // A fresh ActiveStatusRow is created per provider; its rowItem is then used by
                // both onStart and getRowData.
                this.activeStatusRow = enabled
                        ? new ActiveStatusRow() : ExperienceRegistry.secondaryLock;
            } catch (Exception e) {
                // On failure the row is pinned off before rethrowing, so onStart and getRowData
                // skip it afterwards.
                this.activeStatusRow = ExperienceRegistry.secondaryLock;
                throw e;
            } finally {
                this.trace.endCheck();
            }
        }
        // Identity comparison: an ActiveStatusRow counts as enabled, only secondaryLock as
        // disabled.
        return this.activeStatusRow != ExperienceRegistry.secondaryLock;
    }
}
