/*
 * Supplies settings rows through SettingsRowsSource: up to five rows, each behind its own gate,
 * built in a fixed order and returned as a list. Every has*Row gate is computed once per instance,
 * traced, and cached in its own Object field as ExperienceRegistry.lock or secondaryLock, and
 * countRows caches how many gates are open. getRowData builds the visible rows from those gates,
 * while onStart and onStop act only on the account row, subscribing and unsubscribing a RowState
 * that also feeds its badge. All three public methods wrap their work in tracer row sections
 * closed in finally blocks.
 */
package app.mlite;

import android.content.Context;

import com.ralteria.mlite.accounts.utils.AccountsUtils;

import java.util.ArrayList;
import java.util.List;

public final class SettingsRows implements SettingsRowsSource {
    public final Context context;
    /**
     * Created lazily by whichever of getRowData, onStart or onStop reaches the account row first,
     * then shared: onStart stores the subscription in it and getRowData reads its state for the
     * badge.
     */
    public RowState rowState;

    /**
     * Passed to AccountsUtils.subscribe in onStart; not otherwise used here.
     */
    public final SettingsStore scheduler;

    /**
     * Wrapped in the RowSubscriber that onStart creates.
     */
    public final RowUpdateListener rowListener;

    /**
     * Each of the five row flags is null until its has*Row method runs, then holds lock (row
     * shown) or secondaryLock (row hidden); no method here resets them.
     */
    public Object policiesRowFlag;

    public Object bugReporterRowFlag;

    public Object accountsRowFlag;

    public Object gdprRowFlag;

    public Object helpCenterRowFlag;

    /**
     * Kept only for the privacy row's listener.
     */
    public final SettingsNavigator navigationHost;

    public int rowCount;
    public final ExperienceTracer tracer;

    public SettingsRows(Context context, SettingsNavigator settingsNavigator, SettingsStore scheduler, RowUpdateListener rowListener) {
        // -1 marks the count as not yet computed, so the first countRows call evaluates the gates
        // and replaces it with a value from 0 to 5.
        rowCount = -1;
        tracer = GlobalPartLoggerProvider.getGlobalPartInterfaceLogger();
        this.context = context;
        this.navigationHost = settingsNavigator;
        this.scheduler = scheduler;
        this.rowListener = rowListener;
    }

    // Counts the enabled rows once and caches the result.
    private int countRows() {
        // For example, with the account and help rows open and the other three closed, the first
        // call counts 2, and later calls return 2 without re-running the gates.
        if (rowCount == -1) {
            rowCount = 0;
            if (hasAccountsRow()) ++rowCount;
            if (hasGdprRow()) ++rowCount;
            if (hasBugReporterRow()) ++rowCount;
            if (hasHelpCenterRow()) ++rowCount;
            if (hasPoliciesRow()) ++rowCount;
        }

        return this.rowCount;
    }

    /**
     * Opens when AccountsKillSwitch holds true. The static switch is loaded on first need, and
     * once it has state 1 with a non-null value every SettingsRows instance reuses it; this
     * instance's answer is then fixed in accountsRowFlag.
     */
    private boolean hasAccountsRow() {
        if (accountsRowFlag == null) {
            ExperienceRegistry.nextId.getAndIncrement();
            ExperienceTracer rowTracer = tracer;
            rowTracer.beginMethod("mlite.accounts.core.settingsrowitem.SettingsRowItemImplementation", "mlite.mesettings.row.MeSettingsRowInterfaceSpec");

            try {
                int state = AccountsKillSwitch.state;
                Boolean enabled;
                if (state != 1 || (enabled = AccountsKillSwitch.value) == null) {
                    if (AccountsKillSwitch.value == null || state != 1) {
                        ExperienceRegistry.nextId.getAndIncrement();
                        rowTracer.beginKillSwitch("mlite.accounts.core.AccountsCoreKillSwitch");

                        try {
                            // Loading stores a constant true rather than reading a feature check.
                            AccountsKillSwitch.value = true;
                            AccountsKillSwitch.state = 1;
                        } catch (Exception e) {
                            throw e;
                        } finally {
                            rowTracer.endKillSwitch();
                        }
                    }

                    enabled = AccountsKillSwitch.value;
                }

                if (enabled) {
                    accountsRowFlag = ExperienceRegistry.lock;
                } else {
                    accountsRowFlag = ExperienceRegistry.secondaryLock;
                }
            } catch (Exception e) {
                // Any exception marks the row hidden for this instance before it propagates, so
                // later calls here return false instead of retrying.
                accountsRowFlag = ExperienceRegistry.secondaryLock;
                throw e;
            } finally {
                tracer.endMethod();
            }
        }

        return accountsRowFlag != ExperienceRegistry.secondaryLock;
    }

    /**
     * Same scheme as hasAccountsRow, using BugReporterKillSwitch, which loading also sets to
     * constant true.
     */
    private boolean hasBugReporterRow() {
        if (bugReporterRowFlag == null) {
            ExperienceRegistry.nextId.getAndIncrement();
            ExperienceTracer rowTracer = tracer;
            rowTracer.beginMethod("mlite.bugreporter.core.settingsrowitem.SettingsRowItemImplementation", "mlite.mesettings.row.MeSettingsRowInterfaceSpec");

            try {
                int state = BugReporterKillSwitch.state;
                Boolean enabled;
                if (state != 1 || (enabled = BugReporterKillSwitch.value) == null) {
                    if (BugReporterKillSwitch.value == null || state != 1) {
                        ExperienceRegistry.nextId.getAndIncrement();
                        rowTracer.beginKillSwitch("mlite.bugreporter.core.BugReporterCoreKillSwitch");

                        try {
                            BugReporterKillSwitch.value = true;
                            BugReporterKillSwitch.state = 1;
                        } catch (Exception e) {
                            throw e;
                        } finally {
                            rowTracer.endKillSwitch();
                        }
                    }

                    enabled = BugReporterKillSwitch.value;
                }

                if (enabled) {
                    bugReporterRowFlag = ExperienceRegistry.lock;
                } else {
                    bugReporterRowFlag = ExperienceRegistry.secondaryLock;
                }
            } catch (Exception e) {
                bugReporterRowFlag = ExperienceRegistry.secondaryLock;
                throw e;
            } finally {
                tracer.endMethod();
            }
        }

        return bugReporterRowFlag != ExperienceRegistry.secondaryLock;
    }

    /**
     * Needs two checks: GdprKillSwitch, evaluated through its own evaluate method when not yet
     * loaded, and FeatureGate check 50.
     */
    private boolean hasGdprRow() {
        if (gdprRowFlag == null) {
            ExperienceRegistry.nextId.getAndIncrement();
            ExperienceTracer rowTracer = tracer;
            rowTracer.beginMethod("mlite.gdpr.core.settingsrowitem.SettingsRowItemImplementation", "mlite.mesettings.row.MeSettingsRowInterfaceSpec");

            try {
                Boolean enabled;
                if (GdprKillSwitch.state != 1 || (enabled = GdprKillSwitch.value) == null) {
                    enabled = GdprKillSwitch.evaluate(ExperienceRegistry.nextId, rowTracer);
                }

                // The && short-circuits, so FeatureGate is consulted only when the kill switch is
                // on, and at most once per instance since the result is cached in gdprRowFlag.
                if (enabled && FeatureGate.isEnabled(50, false)) {
                    gdprRowFlag = ExperienceRegistry.lock;
                } else {
                    gdprRowFlag = ExperienceRegistry.secondaryLock;
                }
            } catch (Exception e) {
                gdprRowFlag = ExperienceRegistry.secondaryLock;
                throw e;
            } finally {
                tracer.endMethod();
            }
        }

        return gdprRowFlag != ExperienceRegistry.secondaryLock;
    }

    /**
     * Reads RowKillSwitch, which hasPoliciesRow reads too; whichever runs first with the switch
     * unloaded calls evaluate, and once the switch has state 1 and a value the other reads that
     * value directly.
     */
    private boolean hasHelpCenterRow() {
        if (helpCenterRowFlag == null) {
            ExperienceRegistry.nextId.getAndIncrement();
            ExperienceTracer rowTracer = tracer;
            rowTracer.beginMethod("mlite.mesettings.core.helpcenterrowitem.HelpCenterRowItemImplementation", "mlite.mesettings.row.MeSettingsRowInterfaceSpec");

            try {
                Boolean enabled;
                if (RowKillSwitch.state != 1 || (enabled = RowKillSwitch.value) == null) {
                    enabled = RowKillSwitch.evaluate(ExperienceRegistry.nextId, rowTracer);
                }

                if (enabled) {
                    helpCenterRowFlag = ExperienceRegistry.lock;
                } else {
                    helpCenterRowFlag = ExperienceRegistry.secondaryLock;
                }
            } catch (Exception e) {
                helpCenterRowFlag = ExperienceRegistry.secondaryLock;
                throw e;
            } finally {
                tracer.endMethod();
            }
        }

        return helpCenterRowFlag != ExperienceRegistry.secondaryLock;
    }

    /**
     * Gated only by RowKillSwitch, shared with hasHelpCenterRow; its result is cached separately
     * in policiesRowFlag.
     */
    private boolean hasPoliciesRow() {
        if (policiesRowFlag == null) {
            ExperienceRegistry.nextId.getAndIncrement();
            ExperienceTracer rowTracer = tracer;
            rowTracer.beginMethod("mlite.mesettings.core.mesettingsrow.PoliciesSettingsRowImplementation", "mlite.mesettings.row.MeSettingsRowInterfaceSpec");

            try {
                Boolean enabled;
                if (RowKillSwitch.state != 1 || (enabled = RowKillSwitch.value) == null) {
                    enabled = RowKillSwitch.evaluate(ExperienceRegistry.nextId, rowTracer);
                }

                if (enabled) {
                    policiesRowFlag = ExperienceRegistry.lock;
                } else {
                    policiesRowFlag = ExperienceRegistry.secondaryLock;
                }
            } catch (Exception e) {
                policiesRowFlag = ExperienceRegistry.secondaryLock;
                throw e;
            } finally {
                tracer.endMethod();
            }
        }

        return policiesRowFlag != ExperienceRegistry.secondaryLock;
    }

    /**
     * Builds a fresh list on every call, in the fixed key order switch_account,
     * gdpr_data_control_center, report_problem, help, privacy, skipping rows whose gate is closed.
     * Gates and count are cached, so repeated calls return lists of the same shape; only titles,
     * re-read from string resources each time, and the account badge can change.
     */
    @Override
    public final List getRowData() {
        ExperienceRegistry.nextId.getAndIncrement();
        ExperienceTracer rowTracer = tracer;
        rowTracer.beginRow("mlite.mesettings.row.MeSettingsRowInterfaceSpec", "getRowData");

        List rows;
        try {
            int count = countRows();
            // Sized to the cached count, which is the number of rows the gates below let through.
            rows = new ArrayList(count);
            if (hasAccountsRow()) {
                ExperienceRegistry.nextId.getAndIncrement();
                rowTracer.beginRowItem("mlite.accounts.core.settingsrowitem.SettingsRowItemImplementation", "mlite.mesettings.row.MeSettingsRowInterfaceSpec", "getRowData");

                try {
                    RowState state = rowState;
                    // Reuses the RowState that onStart subscribed, or creates and stores one if
                    // this runs first.
                    if (state == null) {
                        state = new RowState();
                    }

                    rowState = state;
                    int badgeValue = state.state;
                    // A badge is attached only for a positive value: state 3 gives BadgeCount(3),
                    // while 0 or a negative value leaves badge null and the row unbadged.
                    BadgeCount badge = badgeValue > 0 ? new BadgeCount(badgeValue) : null;

                    RowBuilder builder = new RowBuilder();
                    builder.key = "switch_account";
                    builder.setTitle(context.getString(2131821424));
                    builder.setIcon(ActionIcon.ACCOUNT_SWITCH);
                    builder.setColor(RowColor.PURPLE);
                    builder.badge = badge;
                    // Each row gets a new listener object on every call; the account, GDPR, report
                    // and help listeners take the context.
                    builder.setListener(new AccountSwitchListener(context));
                    rows.add(new SettingsRow(builder));
                } catch (Exception e) {
                    throw e;
                } finally {
                    rowTracer.endRowItem();
                }
            }

            if (hasGdprRow()) {
                ExperienceRegistry.nextId.getAndIncrement();
                rowTracer.beginRowItem("mlite.gdpr.core.settingsrowitem.SettingsRowItemImplementation", "mlite.mesettings.row.MeSettingsRowInterfaceSpec", "getRowData");

                try {
                    RowBuilder builder = new RowBuilder();
                    builder.key = "gdpr_data_control_center";
                    builder.setTitle(context.getString(2131821418));
                    builder.setIcon(ActionIcon.SETTINGS);
                    builder.setColor(RowColor.GRAY);
                    builder.setListener(new GdprAction(context));
                    rows.add(new SettingsRow(builder));
                } catch (Exception e) {
                    throw e;
                } finally {
                    rowTracer.endRowItem();
                }
            }

            if (hasBugReporterRow()) {
                ExperienceRegistry.nextId.getAndIncrement();
                rowTracer.beginRowItem("mlite.bugreporter.core.settingsrowitem.SettingsRowItemImplementation", "mlite.mesettings.row.MeSettingsRowInterfaceSpec", "getRowData");

                try {
                    RowBuilder builder = new RowBuilder();
                    builder.key = "report_problem";
                    builder.setTitle(context.getString(2131821423));
                    builder.setIcon(ActionIcon.CAUTION_TRIANGLE);
                    builder.setColor(RowColor.CORAL);
                    builder.setListener(new ReportProblemAction(context));
                    rows.add(new SettingsRow(builder));
                } catch (Exception e) {
                    throw e;
                } finally {
                    rowTracer.endRowItem();
                }
            }

            if (hasHelpCenterRow()) {
                ExperienceRegistry.nextId.getAndIncrement();
                rowTracer.beginRowItem("mlite.mesettings.core.helpcenterrowitem.HelpCenterRowItemImplementation", "mlite.mesettings.row.MeSettingsRowInterfaceSpec", "getRowData");

                try {
                    RowBuilder builder = new RowBuilder();
                    builder.key = "help";
                    builder.setTitle(context.getString(2131820833));
                    builder.setIcon(ActionIcon.QUESTION_CIRCLE);
                    builder.setColor(RowColor.SKY);
                    builder.setListener(new HelpAction(context));
                    rows.add(new SettingsRow(builder));
                } catch (Exception e) {
                    throw e;
                } finally {
                    rowTracer.endRowItem();
                }
            }

            if (hasPoliciesRow()) {
                ExperienceRegistry.nextId.getAndIncrement();
                rowTracer.beginRowItem("mlite.mesettings.core.mesettingsrow.PoliciesSettingsRowImplementation", "mlite.mesettings.row.MeSettingsRowInterfaceSpec", "getRowData");

                try {
                    SettingsNavigator navigator = navigationHost;
                    RowBuilder builder = new RowBuilder();
                    builder.key = "privacy";
                    builder.setTitle(context.getString(2131821292));
                    builder.setIcon(ActionIcon.DOCUMENT_COMPLETE);
                    builder.setColor(RowColor.GRAY);
                    // Unlike the other rows, the privacy listener is given navigationHost rather
                    // than the context.
                    builder.setListener(new PrivacyAction(navigator));
                    rows.add(new SettingsRow(builder));
                } catch (Exception e) {
                    throw e;
                } finally {
                    rowTracer.endRowItem();
                }
            }

            // Pads with nulls until the list is as long as the cached count; since the count and
            // the gates are both cached per instance, the list normally already matches and
            // nothing is added.
            while (rows.size() < countRows()) {
                rows.add(null);
            }
        } finally {
            // The row trace is ended even if building a row throws; each row-item section is
            // closed by its own finally block first.
            rowTracer.endRow();
        }

        return rows;
    }

    /**
     * Only the account row has start-up work: it subscribes its RowState through AccountsUtils
     * with the settings store and a RowSubscriber wrapping the state and rowListener. With the
     * account gate closed nothing is subscribed.
     */
    @Override
    public final void onStart() {
        ExperienceRegistry.nextId.getAndIncrement();
        ExperienceTracer rowTracer = tracer;
        rowTracer.beginRow("mlite.mesettings.row.MeSettingsRowInterfaceSpec", "onStart");

        try {
            if (hasAccountsRow()) {
                ExperienceRegistry.nextId.getAndIncrement();
                rowTracer.beginRowItem("mlite.accounts.core.settingsrowitem.SettingsRowItemImplementation", "mlite.mesettings.row.MeSettingsRowInterfaceSpec", "onStart");

                try {
                    SettingsStore store = scheduler;
                    RowUpdateListener listener = rowListener;
                    RowState state = rowState;
                    if (state == null) {
                        state = new RowState();
                    }

                    rowState = state;
                    // The handle is kept in state.subscription for onStop; the field holds one
                    // handle, so each onStart should be matched by an onStop before the next
                    // start.
                    state.subscription = AccountsUtils.subscribe(store, -274828254, new RowSubscriber(state, listener));
                } catch (Exception e) {
                    throw e;
                } finally {
                    rowTracer.endRowItem();
                }
            }
        } finally {
            rowTracer.endRow();
        }

    }

    /**
     * Undoes onStart for the account row by unregistering its subscription; with the gate closed
     * or no subscription stored, it does nothing beyond tracing and possibly creating an empty
     * RowState.
     */
    @Override
    public final void onStop() {
        ExperienceRegistry.nextId.getAndIncrement();
        ExperienceTracer rowTracer = tracer;
        rowTracer.beginRow("mlite.mesettings.row.MeSettingsRowInterfaceSpec", "onStop");

        try {
            if (hasAccountsRow()) {
                ExperienceRegistry.nextId.getAndIncrement();
                rowTracer.beginRowItem("mlite.accounts.core.settingsrowitem.SettingsRowItemImplementation", "mlite.mesettings.row.MeSettingsRowInterfaceSpec", "onStop");

                try {
                    RowState state = rowState;
                    if (state == null) {
                        state = new RowState();
                    }

                    rowState = state;
                    RowSubscription subscription = state.subscription;
                    if (subscription != null) {
                        // Unregisters with the registry and token carried in the handle, then
                        // clears the field so a second onStop finds null and skips.
                        subscription.registry.unregister(subscription.token);
                        state.subscription = null;
                    }
                } catch (Exception e) {
                    throw e;
                } finally {
                    rowTracer.endRowItem();
                }
            }
        } finally {
            rowTracer.endRow();
        }

    }
}
