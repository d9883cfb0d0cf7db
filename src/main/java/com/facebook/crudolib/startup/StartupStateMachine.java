package com.facebook.crudolib.startup;

import app.mlite.IdleHandlerCallback;
import app.mlite.StartupListenerProvider;
import app.mlite.StartTracker;
import app.mlite.StartupTimings;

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
    public final StartTracker startTracker = new StartTracker();

    public StartupStateMachine(StartupListenerProvider coreCountersProvider,
            StartupListenerProvider activeTraceRef, StartupListenerProvider defaultsProvider,
            StartupListenerProvider listenersProvider) {
        this.coreCountersProvider = coreCountersProvider;
        this.activeTraceRef = activeTraceRef;
        this.defaultsProvider = defaultsProvider;
        this.listenersProvider = listenersProvider;
    }
}
