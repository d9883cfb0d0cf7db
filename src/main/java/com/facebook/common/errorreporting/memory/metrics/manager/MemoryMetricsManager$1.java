/*
 * Delivers one memory event, an int type plus an optional argument, to every listener of a
 * MemoryEventSink. The listener set and the scheduler both come from suppliers on first use and
 * are then cached in the sink. Each listener kind accepts only certain types, and only while its
 * config is enabled: PeriodicEventHandler takes 5 and 6, SessionMemoryListener takes 4, and any
 * other listener takes 1 and 2. Session listeners build and log an analytics event. Periodic
 * handlers start or stop a fixed-rate task that runs PeriodicEventHandler$1, and all other
 * listeners get maybeLog.
 */
package com.facebook.common.errorreporting.memory.metrics.manager;

import app.mlite.AnalyticsEvent;
import app.mlite.ForegroundFlagSetter;
import app.mlite.MemoryContext;
import app.mlite.MemoryEventListener;
import app.mlite.MemoryEventRecord;
import app.mlite.MemoryEventSink;
import app.mlite.MemoryEventType;
import app.mlite.MemoryTrimSettings;
import app.mlite.NavigationDestination;
import app.mlite.PeriodicEventHandler;
import app.mlite.SessionMemoryListener;

import com.facebook.common.errorreporting.memory.metrics.eventhandler.PeriodicEventHandler$1;

import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

public final class MemoryMetricsManager$1 implements Runnable {
    public final MemoryEventSink manager;
    public final int eventType;
    public final Object eventArg;

    public MemoryMetricsManager$1(MemoryEventSink memoryEventSink, int i, Object obj) {
        this.manager = memoryEventSink;
        this.eventType = i;
        this.eventArg = obj;
    }

    @Override
    public final void run() {
        Set set;
        MemoryEventSink memoryEventSink = this.manager;
        // The supplier runs only while the cached set is null, and its result is stored so later
        // events reuse it.
        set = memoryEventSink.listeners;
        if (set == null) {
            set = (Set) memoryEventSink.listenersSupplier.get();
            memoryEventSink.listeners = set;
        }
        for (MemoryEventListener memoryEventListener : (Set<MemoryEventListener>) set) {
            int i = this.eventType;
            Object obj = this.eventArg;
            // Skip listeners that are disabled or don't handle this event type
            if (memoryEventListener instanceof PeriodicEventHandler) {
                // For example, an enabled periodic handler passes on type 5 or 6. Type 4, or a
                // disabled config, skips it.
                if (!(((PeriodicEventHandler) memoryEventListener).config.isEnabled() && (i == 5 || i == 6))) {
                    continue;
                }
            } else if (memoryEventListener instanceof SessionMemoryListener) {
                if (!(((SessionMemoryListener) memoryEventListener).config.isEnabled() && i == 4)) {
                    continue;
                }
            } else if (!(memoryEventListener.config.isEnabled() && (i == 1 || i == 2))) {
                continue;
            }
            // The scheduler is cached on first need, and it is fetched even for listeners that
            // never schedule anything.
            ScheduledExecutorService scheduledExecutorService = memoryEventSink.scheduler;
            if (scheduledExecutorService == null) {
                scheduledExecutorService = (ScheduledExecutorService) memoryEventSink.schedulerSupplier.get();
                memoryEventSink.scheduler = scheduledExecutorService;
            }
            ScheduledExecutorService scheduledExecutorService2 = scheduledExecutorService;

            if (memoryEventListener instanceof SessionMemoryListener) {
                SessionMemoryListener memoryEventListener2 = (SessionMemoryListener) memoryEventListener;
                // A type 4 event with a null argument passes the filter but logs nothing. A
                // non-null argument must be a NavigationDestination, or the cast throws
                // ClassCastException.
                if (obj != null) {
                    NavigationDestination navigationDestination = (NavigationDestination) obj;
                    MemoryEventRecord record = memoryEventListener2.record;
                    // A fresh event is created in the listener's record on every call, replacing
                    // the previous one. The puts below therefore go onto this new event.
                    record.event = record.eventFactory.createEvent(AnalyticsEvent.create(null, "mobile_memory_metrics"));
                    // When the created event reports disabled, no context or fields are gathered
                    // and nothing is logged.
                    if (memoryEventListener2.record.event.isEnabled()) {
                        MemoryContext memoryContext = memoryEventListener2.sessionSource.getMemoryContext();
                        memoryEventListener2.contextAttacher.attachContext(memoryContext, memoryEventListener2.record);
                        MemoryEventRecord memoryEventRecord = memoryEventListener2.record;
                        boolean z = ForegroundFlagSetter.state.isForeground();
                        memoryEventRecord.event.putBoolean("is_foreground", z);
                        memoryEventRecord = memoryEventListener2.record;
                        // Converts the int type into a name for the memory_event_type field; on
                        // this path the type is always 4.
                        String name = MemoryEventType.getName(i);
                        memoryEventRecord.event.putString("memory_event_type", name);
                        memoryEventRecord = memoryEventListener2.record;
                        String str = navigationDestination.name;
                        memoryEventRecord.event.putString("nav_destination", str);
                        memoryEventRecord = memoryEventListener2.record;
                        String sessionId = memoryEventListener2.getSessionId();
                        memoryEventRecord.event.putString("session_id", sessionId);
                        memoryEventListener2.record.event.log();
                    }
                }
            } else if (!(memoryEventListener instanceof PeriodicEventHandler)) {
                // Only types 1 and 2 reach this call, because of the filter above.
                memoryEventListener.maybeLog(i);
            } else if (i == 5) {
                // Type 5 with a null argument does nothing, so any running task stays in place.
                if (obj != null) {
                    MemoryTrimSettings memoryTrimSettings = (MemoryTrimSettings) obj;
                    PeriodicEventHandler periodicEventHandler = (PeriodicEventHandler) memoryEventListener;
                    // Any existing task is cancelled first, with interruption. Repeated type 5
                    // events therefore replace the schedule rather than stacking extra tasks.
                    ScheduledFuture scheduledFuture = periodicEventHandler.scheduledFuture;
                    if (scheduledFuture != null) {
                        scheduledFuture.cancel(true);
                        periodicEventHandler.scheduledFuture = null;
                    }
                    // For example, settings with initialDelay 0, period 60 and unit SECONDS run
                    // maybeLog(3) at once. It then runs every 60 seconds until a type 6 event or
                    // another type 5 cancels it.
                    periodicEventHandler.scheduledFuture = scheduledExecutorService2.scheduleAtFixedRate(new PeriodicEventHandler$1(periodicEventHandler), memoryTrimSettings.initialDelay, memoryTrimSettings.period, memoryTrimSettings.unit);
                }
            } else if (i == 6) {
                // Type 6 stops periodic logging. When no task is scheduled, it changes nothing.
                PeriodicEventHandler periodicEventHandler2 = (PeriodicEventHandler) memoryEventListener;
                ScheduledFuture scheduledFuture2 = periodicEventHandler2.scheduledFuture;
                if (scheduledFuture2 != null) {
                    scheduledFuture2.cancel(true);
                    periodicEventHandler2.scheduledFuture = null;
                }
            }
        }
    }
}
