/*
 * Builds the thread settings section that holds at most one row, which opens the member list of a
 * group thread. Whether the row shows is decided once, from a kill switch and threadKey.isGroup(),
 * and cached as a sentinel object. getRowData derives a count of 0 or 1 from that decision, builds
 * the row from the thread cursor when it is enabled, and pads the list with nulls up to the count,
 * all inside trace sections.
 */
package app.mlite;

import android.content.Context;
import androidx.fragment.app.FragmentManager;

import com.ralteria.mlite.common.threadkey.ThreadKey;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class ManageMembersRows implements RowDataProvider {
    public final Context context;
    public final ThreadKey threadKey;
    public final MessageRow threadCursor;
    public final FragmentManager settingsData;
    public final TraceSection trace = GlobalPartLoggerProvider.getGlobalPartInterfaceLogger();
    /**
     * Stays -1 until getRowData first sets it to 0 or 1.
     */
    public int rowCount = -1;
    /**
     * null means undecided; afterwards it holds PluginInterfaceFactory.lock when the row is shown
     * and secondaryLock when it is not.
     */
    public Object manageMembersState;

    public ManageMembersRows(Context context, FragmentManager settingsData, ThreadKey threadKey, MessageRow threadCursor) {
        this.context = context;
        this.settingsData = settingsData;
        this.threadKey = threadKey;
        this.threadCursor = threadCursor;
    }

    private boolean isManageMembersRowEnabled() {
        boolean booleanValue;
        if (this.manageMembersState == null) {
            AtomicInteger atomicInteger = PluginInterfaceFactory.nextId;
            atomicInteger.getAndIncrement();
            TraceSection trace = this.trace;
            trace.startSectionTagged("mlite.threadsettings.core.corerows.managemembers.ManageMembersRowImplementation", "mlite.threadsettings.detailrow.ThreadSettingsRowInterfaceSpec");

            try {
                Boolean state;
                // The cached kill-switch value is used only when state is 1 and that value is
                // non-null; otherwise isEnabled computes it.
                if ((ThreadSettingsKillSwitch.state == 1) && (state = ThreadSettingsKillSwitch.enabled) != null) {
                    booleanValue = state.booleanValue();
                } else {
                    booleanValue = ThreadSettingsKillSwitch.isEnabled(atomicInteger, trace);
                }
                // Both conditions must hold, so a thread that is not a group never gets the row,
                // even with the switch on.
                if (booleanValue && this.threadKey.isGroup()) {
                    this.manageMembersState = PluginInterfaceFactory.lock;
                } else {
                    this.manageMembersState = PluginInterfaceFactory.secondaryLock;
                }
            } catch (Exception exception) {
                // A failure is cached as disabled before it is rethrown, so later calls return
                // false without retrying.
                this.manageMembersState = PluginInterfaceFactory.secondaryLock;
                throw exception;
            } finally {
                this.trace.endTaggedSection();
            }
        }
        // Any value other than secondaryLock counts as enabled.
        return this.manageMembersState != PluginInterfaceFactory.secondaryLock;
    }

    @Override
    public final List getRowData() {
        PluginInterfaceFactory.nextId.getAndIncrement();
        this.trace.startSection("mlite.threadsettings.detailrow.ThreadSettingsRowInterfaceSpec", "getRowData");
        try {
            if (this.rowCount == -1) {
                this.rowCount = 0;
                if (isManageMembersRowEnabled()) {
                    this.rowCount++;
                }
            }
            // Sized to the count, which is 1 only when the row is enabled.
            ArrayList rows = new ArrayList(this.rowCount);
            if (isManageMembersRowEnabled()) {
                PluginInterfaceFactory.nextId.getAndIncrement();
                this.trace.startChildSection("mlite.threadsettings.core.corerows.managemembers.ManageMembersRowImplementation", "mlite.threadsettings.detailrow.ThreadSettingsRowInterfaceSpec", "getRowData");
                try {
                    Context context = this.context;
                    ThreadKey threadKey = this.threadKey;
                    CursorRow cursorRow = this.threadCursor;

                    RowDataBuilder builder = new RowDataBuilder();
                    builder.setTitle(context.getResources().getString(2131820905));
                    builder.rowType = 26;
                    // refresh runs before the read so the subtitle comes from column 48 at the
                    // cursor's current position.
                    cursorRow.refresh();
                    builder.subtitle = cursorRow.resultSet.getString(cursorRow.getPosition(), 48);
                    builder.icon = IconLoader.instance.load(context, ActionIcon.GROUP);
                    builder.action = new ParticipantsLaunchClickListener(threadKey, context);
                    rows.add(builder.build());
                } finally {
                    this.trace.endChildSection();
                }
            }

            while (true) {
                if (this.rowCount == -1) {
                    this.rowCount = 0;
                    if (isManageMembersRowEnabled()) {
                        this.rowCount++;
                    }
                }
                // Pads with nulls up to rowCount; when the count is 1 the enabled row has already
                // been added, so the list returns as it is.
                if (rows.size() >= this.rowCount) {
                    return rows;
                }
                rows.add(null);
            }
        } finally {
            this.trace.endSection();
        }
    }
}
