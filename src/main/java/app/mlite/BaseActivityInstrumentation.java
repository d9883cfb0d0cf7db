/*
 * Mirrors an activity's lifecycle into startup tracking, foreground accounting, idle detection and
 * leak watching. The activity calls instrument once and then forwards each lifecycle callback to
 * the matching method. onPreCreate must come first, because it sets the tracker's current record.
 * onPreCreate marks that record with state 1, and onStart, onResume, onPause, onStop and onDestroy
 * later overwrite it with 2, 3, 4, 5 and 6. The static counters in ForegroundFlagSetter are shared
 * by every instrumented activity, so app-wide foreground state follows the total of their starts
 * and stops.
 */
package app.mlite;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseIntArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.facebook.crudolib.startup.StartupStateMachine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public final class BaseActivityInstrumentation {
    public final FragmentActivity activity;
    public final ActivityStartupTracker activityTracker;
    public ComposerCallbacks loaderFactory;
    public final LoaderAndIdleActivityReadyAgent loaderAgentRef;
    public final LifecycleNotifier idleAgent;
    public final LoaderAgentHolder loaderHolder;
    /**
     * Link back to this object, handed to attached fragments so their instrumentation can reach
     * loaderAgentRef when it builds a loader factory.
     */
    public final InstrumentationLink lifecycleListener = new InstrumentationLink(this);
    public final EmptyActivityReporter fragmentRegistry;
    public final ActionDispatcher fragmentListener;
    public final ColdStartGate coldStartAgent;

    public BaseActivityInstrumentation(FragmentActivity fragmentActivity) {
        this.activity = fragmentActivity;
        StartupStateMachine holder = StartupStateMachineHolder.getStartupStateMachine();
        this.activityTracker = new ActivityStartupTracker(holder, fragmentActivity);
        // The activity must also implement ReadyStateHost; otherwise this cast throws
        // ClassCastException and construction fails.
        ReadyStateHost readyStateHost = (ReadyStateHost) fragmentActivity;
        this.loaderAgentRef = new LoaderAndIdleActivityReadyAgent(readyStateHost, this.activityTracker);
        this.idleAgent = new LifecycleNotifier(fragmentActivity);
        this.loaderHolder = new LoaderAgentHolder(this.loaderAgentRef);
        this.fragmentRegistry = new EmptyActivityReporter(fragmentActivity);
        this.fragmentListener = new ActionDispatcher(fragmentActivity);
        // Only instances built before the first onPreCreate pass get a gate; once the static flag
        // is set, later instances hold null.
        this.coldStartAgent = ColdStartGate.preCreateDone ? null : new ColdStartGate();
    }

    public static BaseActivityInstrumentation instrument(FragmentActivity fragmentActivity) {
        LacrimaTrace.beginSection("BaseActivityInstrumentation.new", -774223114);
        BaseActivityInstrumentation instrumentation;
        try {
            instrumentation = new BaseActivityInstrumentation(fragmentActivity);
        } catch (Throwable e) {
            LacrimaTrace.endSection(1441841680);
            throw e;
        }
        LacrimaTrace.endSection(-1735335801);
        return instrumentation;
    }

    public final void onDestroy() {
        ToastHelper.recordEvent(this.activity, "destroy");
        LoaderAndIdleActivityReadyAgent agent = this.loaderAgentRef;
        LacrimaTrace.beginSection("LoaderAndIdleActivityReadyAgent.onDestroy", -964037327);
        // Each load still pending is reported as canceled; a load named feed, for example, gives
        // data_load_canceled:feed. The list is then emptied so no load is reported twice.
        ArrayList list = agent.pendingLoads;
        if (!list.isEmpty()) {
            for (DataLoad load : (ArrayList<DataLoad>) list) {
                agent.readyListener.reportEvent(StringUtils.concat("data_load_canceled:", load.name));
            }
            list.clear();
        }
        // Stops the idle detector that onPostCreate may have started.
        agent.idleDetector.stop();
        LacrimaTrace.endSection(1674552069);
        ActivityStartupTracker tracker = this.activityTracker;
        StartupStateMachine stateMachine = tracker.stateMachine;
        ActivityStartupRecord record = tracker.currentState;
        record.state = 6;
        // Pushes the final state to the state machine; onPause, onResume, onStart and onStop only
        // set the field and do not make this call.
        StartupStateMachine.onStateChanged(stateMachine, record);
        MemoryManager manager = AppGlobals.getInstance();
        Map emptyMap = Collections.emptyMap();
        // The activity goes to the leak watcher only when settings are enabled and a leak watcher
        // exists. Its key is built from Activity_, the class simple name, an underscore and the
        // hash code, and no extra data is attached.
        if (AppGlobals.getInstance().getSettings().isEnabled() && manager.leakWatcher != null) {
            MemoryTrimScheduler.watch(MemoryManager.watcherHolder(AppGlobals.getInstance()).watcher, this.activity, StringUtils.join("Activity_", this.activity.getClass().getSimpleName(), "_", this.activity.hashCode()), emptyMap);
        }
    }

    public final void onPause() {
        ToastHelper.recordEvent(this.activity, "pause");
        this.activityTracker.currentState.state = 4;
    }

    public final void onPostCreate() {
        LacrimaTrace.beginSection("BaseActivityInstrumentation.onPostCreate", -986976375);
        LoaderAndIdleActivityReadyAgent agent = this.loaderAgentRef;
        // Idle detection starts only when the agent's ready listener is an ActivityStartupTracker.
        if (agent.readyListener instanceof ActivityStartupTracker) {
            LacrimaTrace.beginSection(StringUtils.concat("LoaderAndIdleActivityReadyAgent", ".onCreate"), -1711439550);
            agent.idleDetector.start();
            LacrimaTrace.endSection(724657213);
        }
        // Removes the window's background drawable, so the window paints nothing behind the
        // activity's own views.
        this.activity.getWindow().setBackgroundDrawable(null);
        LacrimaTrace.endSection(1937918604);
    }

    public final void onPreCreate() {
        LacrimaTrace.beginSection("BaseActivityInstrumentation.onPreCreate", 1621424126);
        ActivityStartupTracker tracker = this.activityTracker;
        StartupStateMachine startupStateMachine = tracker.stateMachine;
        Activity activity2 = tracker.activity;
        // Gets this activity's record from the state machine, marks it as state 1 and flags that a
        // pre-create was seen, then updates the machine.
        ActivityStartupRecord record = StartupStateMachine.recordFor(startupStateMachine, activity2);
        record.state = 1;
        StartupTimings startupTimings = startupStateMachine.timings;
        startupTimings.preCreateSeen = true;
        StartupStateMachine.update(startupStateMachine);
        tracker.currentState = record;
        PendingStartRegistry registry = PendingStartRegistry.INSTANCE;
        Intent intent = activity2.getIntent();
        // Looks for the first pending start whose intent matches this activity's intent by
        // Intent.filterEquals. That check compares action, data, type, class and categories, but
        // not extras.
        for (int i = 0; i < registry.pending.size(); i++) {
            PendingStart pending = (PendingStart) registry.pending.get(i);
            if (pending.intent.filterEquals(intent)) {
                // Removal inside the loop is followed by break, so the shifted indices are never
                // visited.
                registry.pending.remove(i);
                int id = pending.id;
                // An id of -1 carries no stored start info, so the match is only consumed.
                if (id != -1) {
                    ActivityStartupRecord currentRecord = tracker.currentState;
                    // Take out the start info stored under this id, marking its slot as deleted
                    SparseObjectArray pendingInfos = startupTimings.pendingStartInfos;
                    Object removed = null;
                    // Compacts deleted slots first, so the binary search runs only over live keys.
                    if (pendingInfos.garbage) {
                        SparseObjectArray.gc(pendingInfos);
                    }
                    int index = IntArraySearch.binarySearch(pendingInfos.keys, pendingInfos.size, id);
                    if (index >= 0) {
                        removed = pendingInfos.valueAt(index);
                        Object[] values = pendingInfos.values;
                        Object current = values[index];
                        Object deleted = SparseObjectArray.DELETED;
                        // The slot is marked DELETED rather than shifting the arrays, and garbage
                        // tells a later lookup to compact it.
                        if (current != deleted) {
                            values[index] = deleted;
                            pendingInfos.garbage = true;
                        }
                    }
                    ApplicationStartInfo startInfo = (ApplicationStartInfo) removed;
                    // Start info is attached only if the current record belongs to this same
                    // activity instance, judged by hash code.
                    if (currentRecord.activityHash == activity2.hashCode()) {
                        currentRecord.startInfo = startInfo;
                    }
                    ActiveTraceState activeTraceState = (ActiveTraceState) startupStateMachine.activeTraceRef.get();
                    if (activeTraceState instanceof ActiveTraceSession) {
                        ActiveTraceSession activeTraceSession = (ActiveTraceSession) activeTraceState;
                        // Metrics are recorded only for records whose start type is not 1. The
                        // timestamp comes from the attached start info, or from the record's
                        // default start info when none was found.
                        if (currentRecord.startType != 1) {
                            TraceSessionRecorder traceSessionRecorder = activeTraceSession.recorder;
                            SparseIntArray metrics = ActiveTraceSession.toMetrics(currentRecord);
                            ApplicationStartInfo startInfo2 = currentRecord.startInfo;
                            traceSessionRecorder.record(metrics, startInfo2 != null ? startInfo2.timestampMs : currentRecord.defaultStartInfo.timestampMs);
                        }
                    }
                }
                break;
            }
        }
        ToastHelper.recordEvent(this.activity, "create");
        this.idleAgent.dispatchCreate();
        // Writes 2 under tos_state in the pre_tos preferences when the user has accepted the
        // terms, and 1 otherwise.
        int i3 = 1;
        if (UserSession.get().hasAcceptedTos()) {
            i3 = 2;
        }
        PrefsEditor editor = SharedPrefsProvider.get("pre_tos").edit();
        editor.putInt("tos_state", i3);
        editor.apply();
        ColdStartGate coldStartAgent2 = this.coldStartAgent;
        // Only the first gate-holding instance to reach this point sets the static flag; the empty
        // trace section marks that moment.
        if (coldStartAgent2 != null && !ColdStartGate.preCreateDone) {
            ColdStartGate.preCreateDone = true;
            LacrimaTrace.beginSection("UiColdStartAgent.onPreCreate", -285036938);
            LacrimaTrace.endSection(-250817188);
        }
        LacrimaTrace.endSection(-1699180514);
    }

    public final void onResume() {
        ToastHelper.recordEvent(this.activity, "resume");
        this.activityTracker.currentState.state = 3;
    }

    public final void onResumeFragments() {
        ToastHelper.recordEvent(this.activity, "resume-fragments");
        EmptyActivityReporter emptyReporter = this.fragmentRegistry;
        FragmentActivity fragmentActivity = emptyReporter.activity;
        // An activity resumed with no fragments in its support fragment manager is reported by its
        // class simple name.
        if (fragmentActivity.getSupportFragmentManager().getFragments().isEmpty()) {
            String simpleName = fragmentActivity.getClass().getSimpleName();
            emptyReporter.reporter.report(simpleName);
        }
    }

    public final void onStart() {
        ToastHelper.recordEvent(this.activity, "start");
        AnrDetectionSetup.setUp();
        // The counter counts started activities across the app. When one activity starts another,
        // the new activity's onStart usually runs before the old one's onStop, so the count goes
        // 1, 2, 1 and never reaches 0.
        int incrementAndGet = ForegroundFlagSetter.foregroundCount.incrementAndGet();
        Logger.logFormatted("MLiteForegroundStateMonitor", "app-state/foreground/%d", incrementAndGet);
        // Cancels a background transition that onStop posted within the last 5 seconds, so a quick
        // stop followed by a start keeps the app in the foreground.
        MainThread.handler.removeCallbacks(ForegroundFlagSetter.backgroundRunnable);
        // The foreground start time is reset only when this is the first started activity and the
        // app was not already in state 1.
        if (incrementAndGet == 1 && ForegroundFlagSetter.appState != 1) {
            ForegroundFlagSetter.foregroundSince.set(System.currentTimeMillis());
        }
        ForegroundFlagSetter.appState = 1;
        ForegroundFlagSetter.appStateStore.update(ForegroundFlagSetter.appState);
        ForegroundFlagSetter.uiState = 1;
        ForegroundFlagSetter.uiStateStore.update(ForegroundFlagSetter.uiState);
        this.activityTracker.currentState.state = 2;
        this.idleAgent.dispatchStart();
    }

    public final void onStop() {
        ToastHelper.recordEvent(this.activity, "stop");
        this.activity.getClass().getCanonicalName();
        int decrementAndGet = ForegroundFlagSetter.foregroundCount.decrementAndGet();
        // A negative count means more stops than starts; it is logged, and no background
        // transition is scheduled.
        if (decrementAndGet < 0) {
            Logger.logErrorVarargsFallback("MLiteForegroundStateMonitor", "Foreground activity count is negative:count=[%d]", decrementAndGet);
        } else if (decrementAndGet == 0) {
            // At zero the background runnable is posted 5000 ms later, and onStart cancels it if
            // any activity starts in the meantime.
            MainThread.handler.postDelayed(ForegroundFlagSetter.backgroundRunnable, 5000L);
            ForegroundFlagSetter.setForeground(false);
        }
        this.activityTracker.currentState.state = 5;
        this.idleAgent.dispatchStop();
    }

    public final void onAttachFragment(Fragment fragment) {
        LacrimaTrace.beginSection("BaseActivityInstrumentation.onAttachFragment", -1860225063);
        // Only fragments implementing InstrumentedFragment are wired; other fragments are left
        // untouched.
        if (fragment instanceof InstrumentedFragment) {
            InstrumentedFragment fragment2 = (InstrumentedFragment) fragment;
            fragment2.setLifecycleListener(this.lifecycleListener);
            fragment2.setFragmentListener(this.fragmentListener);
        }
        LacrimaTrace.endSection(1027807679);
    }
}
