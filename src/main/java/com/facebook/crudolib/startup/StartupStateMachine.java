package com.facebook.crudolib.startup;

import android.app.Activity;
import android.os.SystemClock;

import app.mlite.ActivityStartupRecord;
import app.mlite.ApplicationStartInfo;
import app.mlite.IdleHandlerCallback;
import app.mlite.ProcessWarmth;
import app.mlite.StartupListenerProvider;
import app.mlite.StartTracker;
import app.mlite.StartupTimings;

import java.util.ArrayList;

/**
 * Tracks the process's start-up: when the application started, the cold-start time, and the idle
 * handler that marks the end of start-up. Its collaborators are supplied lazily by providers.
 */
public final class StartupStateMachine {
    public final StartupListenerProvider coreCountersProvider;
    public final StartupListenerProvider activeTraceRef;
    public final StartupListenerProvider defaultsProvider;
    public final StartupListenerProvider listenersProvider;
    public final StartupTimings timings = new StartupTimings();
    public IdleHandlerCallback idleHandler;
    /** The id of the next activity launch request. */
    public int nextRequestId;
    public final StartTracker startTracker = new StartTracker(timings.pendingStartInfos);
    /** The start-up records of the activities that are not destroyed. */
    public final ArrayList<ActivityStartupRecord> activityRecords = new ArrayList<>();

    public StartupStateMachine(StartupListenerProvider coreCountersProvider,
            StartupListenerProvider activeTraceRef, StartupListenerProvider defaultsProvider,
            StartupListenerProvider listenersProvider) {
        this.coreCountersProvider = coreCountersProvider;
        this.activeTraceRef = activeTraceRef;
        this.defaultsProvider = defaultsProvider;
        this.listenersProvider = listenersProvider;
    }

    /**
     * The record of the activity: the one kept for it, else a new one. The first activity of the
     * process is a cold start from the application's start; later ones are warm, from now.
     */
    public static ActivityStartupRecord recordFor(StartupStateMachine machine, Activity activity) {
        int hash = activity.hashCode();
        for (ActivityStartupRecord record : machine.activityRecords) {
            if (record.activityHash == hash) {
                return record;
            }
        }
        ApplicationStartInfo appStart = machine.timings.applicationStartInfo;
        ActivityStartupRecord record = !machine.timings.preCreateSeen && appStart != null
                ? new ActivityStartupRecord(hash, ProcessWarmth.COLD, appStart)
                : new ActivityStartupRecord(hash, ProcessWarmth.WARM,
                        new ApplicationStartInfo(activity.getClass(), SystemClock.uptimeMillis()));
        machine.activityRecords.add(record);
        return record;
    }

    /** Drops the records of destroyed activities (state 6). */
    public static void update(StartupStateMachine machine) {
        for (int i = machine.activityRecords.size() - 1; i >= 0; i--) {
            if (machine.activityRecords.get(i).state == 6) {
                machine.activityRecords.remove(i);
            }
        }
    }

    public static void onStateChanged(StartupStateMachine machine, ActivityStartupRecord record) {
        update(machine);
    }
}
