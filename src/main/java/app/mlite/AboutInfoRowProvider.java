/*
 * Supplies the settings list with at most one row, an about-info entry whose click handler is
 * given the navigator. Whether the row exists is decided once per instance by hasAboutInfo, which
 * reads a static gate and resolves it from ConfigReader on first use. getRowData caches the
 * resulting count in rowCount and builds a list of exactly that size. Every public method and gate
 * check runs inside trace sections that finally blocks close, and each section is preceded by a
 * bump of the shared ExperienceRegistry.nextId counter, whose returned value is unused.
 */
package app.mlite;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class AboutInfoRowProvider implements SettingsRowsSource {
    /**
     * Number of rows this provider contributes; -1 means not yet counted, and once set it is never
     * recomputed for this instance.
     */
    public int rowCount = -1;
    /**
     * Three states: null until hasAboutInfo runs, ExperienceRegistry.secondaryLock when the row is
     * off, ExperienceRegistry.lock when it is on.
     */
    public Object aboutInfoRow;
    public final ComposerCallbacks settingsStore;
    public final RowListener updateListener;
    public final Context context;
    public final FragmentController navigator;
    public final TraceSection trace;

    public AboutInfoRowProvider(Context context, FragmentController navigator,
                                ComposerCallbacks settingsStore, RowListener updateListener) {
        this.trace = GlobalPartLoggerProvider.getGlobalPartInterfaceLogger();
        this.context = context;
        this.navigator = navigator;
        this.settingsStore = settingsStore;
        this.updateListener = updateListener;
    }

    @Override
    public void onStart() {
        // Only traces the call; starting or stopping changes no row state here.
        ExperienceRegistry.nextId.getAndIncrement();
        this.trace.startSection("mlite.mesettings.row.MeSettingsRowInterfaceSpec", "onStart");
        this.trace.endSection();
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
            // Counts rows on first use: gate on gives 1 and gate off gives 0, so with the gate on
            // the list below is created with capacity 1.
            int rows = this.rowCount;
            if (rows == -1) {
                this.rowCount = 0;
                if (hasAboutInfo()) {
                    this.rowCount++;
                }
                rows = this.rowCount;
            }
            List rowList = new ArrayList(rows);
            // The counting step above has already resolved aboutInfoRow, so this call returns the
            // stored answer without another gate check.
            if (hasAboutInfo()) {
                ExperienceRegistry.nextId.getAndIncrement();
                this.trace.startNestedSection(
                        "mlite.aboutinfo.core.settingsrowitem.SettingsRowItemImplementation",
                        "mlite.mesettings.row.MeSettingsRowInterfaceSpec", "getRowData");
                try {
                    RowBuilder builder = new RowBuilder();
                    builder.key = "about_info";
                    builder.setTitle(this.context.getString(2131820597));
                    builder.setIcon(ActionIcon.INFO_CIRCLE);
                    builder.setClickHandler(new AboutInfoClickHandler(this.navigator));
                    rowList.add(new SettingsRow(builder));
                } finally {
                    this.trace.endNestedSection();
                }
            }
            // Pad with empty slots so the list always has the counted size
            while (true) {
                // Appends null until the list reaches rowCount; with the gate on the built row
                // fills slot 0, so 1 >= 1 ends the loop at once, and with the gate off 0 >= 0
                // returns an empty list.
                int listSize = rowList.size();
                int targetCount;
                if (this.rowCount == -1) {
                    this.rowCount = 0;
                    if (hasAboutInfo()) {
                        this.rowCount++;
                    }
                }
                targetCount = this.rowCount;
                if (listSize >= targetCount) {
                    break;
                }
                rowList.add(null);
            }
            return rowList;
        } finally {
            this.trace.endSection();
        }
    }

    private boolean hasAboutInfo() {
        // The gate is consulted only while the marker is null; afterwards the stored marker alone
        // answers.
        if (this.aboutInfoRow == null) {
            ExperienceRegistry.nextId.getAndIncrement();
            this.trace.beginCheck(
                    "mlite.aboutinfo.core.settingsrowitem.SettingsRowItemImplementation",
                    "mlite.mesettings.row.MeSettingsRowInterfaceSpec");
            try {
                int state = AboutInfoGate.state;
                Boolean cached;
                boolean enabled;
                // Gate fields are static, so once any instance resolves them, other instances
                // reuse the stored value instead of reading ConfigReader again.
                if (state == 1 && (cached = AboutInfoGate.value) != null) {
                    enabled = cached;
                } else {
                    // Kill switch value is resolved once and cached on the gate
                    if (AboutInfoGate.value == null || state != 1) {
                        ExperienceRegistry.nextId.getAndIncrement();
                        this.trace.startKillSwitch("mlite.aboutinfo.core.AboutInfoCoreKillSwitch");
                        try {
                            // false is passed as the fallback; state becomes 1 only after the read
                            // returns, so a throwing read leaves the gate unresolved for the next
                            // check.
                            AboutInfoGate.value = ConfigReader.getBoolean(42, false);
                            AboutInfoGate.state = 1;
                        } finally {
                            this.trace.endKillSwitch();
                        }
                    }
                    enabled = AboutInfoGate.value;
                }
                // Stores a marker rather than a row object, because the row itself is rebuilt on
                // each getRowData call.
                this.aboutInfoRow = enabled
                        ? ExperienceRegistry.lock : ExperienceRegistry.secondaryLock;
            } catch (Exception e) {
                // Marking the row off before rethrowing means later calls return false instead of
                // retrying the failed check.
                this.aboutInfoRow = ExperienceRegistry.secondaryLock;
                throw e;
            } finally {
                this.trace.endCheck();
            }
        }
        // An identity comparison: any marker other than secondaryLock counts as enabled.
        return this.aboutInfoRow != ExperienceRegistry.secondaryLock;
    }
}
