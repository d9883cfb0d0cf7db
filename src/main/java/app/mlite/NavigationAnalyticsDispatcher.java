/*
 * Fans one navigation event out to four plugins in a fixed order: analytics logging, crash-report
 * attribution, battery attribution and memory attribution. A handle to the plugin interface is
 * created lazily on the first call and then reused. Its state object caches, for each plugin,
 * whether it resolved as enabled (lock) or disabled (secondaryLock), so a kill switch is consulted
 * only while that field is null. Each resolution and each invocation is bracketed by tracer calls,
 * and the whole dispatch sits inside track and stopTracking. An exception from any step propagates
 * out and skips the plugins after it.
 */
package app.mlite;

import com.facebook.analytics.structuredlogger.base.USLEBaseShape0S0000000;
import com.facebook.breakpad.BreakpadManager;
import com.ralteria.mlite.crashreporting.plugins.navigation.navigation.NavigationCrashReportHandler$1;
import com.ralteria.mlite.crashreporting.plugins.navigation.navigation.NavigationCrashReportHandler$2;

import java.util.concurrent.atomic.AtomicInteger;

public final class NavigationAnalyticsDispatcher {
    /**
     * Null until the first logOnNavigation call fills it; later calls reuse the same handle and
     * therefore the same cached plugin state.
     */
    public NavigationAnalyticsHandle handle;

    /**
     * Forwards one navigation to the destination endpoint str. It becomes the dest_endpoint of the
     * analytics event, the label or task argument for crash attribution, the message object for
     * battery and the event payload for memory.
     */
    public final void logOnNavigation(String str) {
        NavigationAnalyticsHandle navigationAnalyticsHandle = this.handle;
        if (navigationAnalyticsHandle == null) {
            // The plugin is looked up by interface spec name and registry name, with an empty
            // argument array.
            NavigationAnalyticsInterface navigationAnalyticsInterface = (NavigationAnalyticsInterface) PluginInterfaceFactory.createPluginForInterface("com_facebook_mlite_navigation_plugins_interfaces_dispatch_NavigationAnalyticsInterfaceSpec", "NavigationRegistry", new Object[0]);
            navigationAnalyticsHandle = new NavigationAnalyticsHandle(navigationAnalyticsInterface);
            this.handle = navigationAnalyticsHandle;
        }
        // Holds the four cached resolutions (analytics, crash, battery, memory); a null field
        // means that plugin has not been resolved yet.
        final NavigationAnalyticsState navigationAnalyticsState = navigationAnalyticsHandle.analyticsInterface.state;
        // Shared counter bumped before each traced step; this method only increments it and never
        // reads the value.
        AtomicInteger nextId = PluginInterfaceFactory.nextId;
        nextId.getAndIncrement();
        final ExperienceTracer experienceTracer = navigationAnalyticsState.tracer;
        // Opens tracking for the whole dispatch; the outer finally closes it with stopTracking
        // even if a plugin throws.
        experienceTracer.track("mlite.navigation.dispatch.NavigationAnalyticsInterfaceSpec", "logOnNavigation");
        try {
            // Each plugin is resolved once through its kill switch; a disabled plugin is stored as secondaryLock.
            if (navigationAnalyticsState.analytics == null) {
                nextId.getAndIncrement();
                // This mark and the matching end in the finally bracket the resolution of the
                // analytics plugin.
                experienceTracer.mark("mlite.navigation.logging.logging.NavigationAnalyticsImplementation", "mlite.navigation.dispatch.NavigationAnalyticsInterfaceSpec");
                try {
                    boolean z;
                    int killSwitchState = AnalyticsKillSwitch.state;
                    Boolean cached;
                    // The cached flag is used only when state is 1 and a value is present; any
                    // other combination re-evaluates the switch.
                    if (killSwitchState == 1 && (cached = AnalyticsKillSwitch.enabled) != null) {
                        z = cached;
                    } else {
                        // Reached whenever the cached value was unusable. The analytics switch is
                        // then set to true and state to 1, so later calls take the cached path.
                        if (AnalyticsKillSwitch.enabled == null || killSwitchState != 1) {
                            nextId.getAndIncrement();
                            experienceTracer.recordSkip("mlite.navigation.logging.NavigationAnalyticsKillSwitch");
                            try {
                                AnalyticsKillSwitch.enabled = true;
                                AnalyticsKillSwitch.state = 1;
                            } finally {
                                experienceTracer.endRecordSkip();
                            }
                        }
                        // Non-null here, since the flag was either already present or just
                        // assigned above.
                        z = AnalyticsKillSwitch.enabled;
                    }
                    // lock marks the plugin enabled and secondaryLock marks it disabled; the
                    // checks below compare only against secondaryLock.
                    if (z) {
                        navigationAnalyticsState.analytics = PluginInterfaceFactory.lock;
                    } else {
                        navigationAnalyticsState.analytics = PluginInterfaceFactory.secondaryLock;
                    }
                } catch (Exception e) {
                    navigationAnalyticsState.analytics = PluginInterfaceFactory.secondaryLock;
                    throw e;
                } finally {
                    experienceTracer.end();
                }
            }
            // Runs when the resolution is lock; begin and finish bracket the invocation.
            if (navigationAnalyticsState.analytics != PluginInterfaceFactory.secondaryLock) {
                nextId.getAndIncrement();
                experienceTracer.begin("mlite.navigation.logging.logging.NavigationAnalyticsImplementation", "mlite.navigation.dispatch.NavigationAnalyticsInterfaceSpec", "logOnNavigation");
                try {
                    // Creates the logger singleton on first use, before any event is built.
                    if (AnalyticsLogger.instance == null) {
                        AnalyticsLogger.instance = new AnalyticsLogger();
                    }
                    // Builds an ls_navigation event against the application context with the
                    // shared log type.
                    LogEvent create = LogEventFactory.create(ApplicationContextProvider.getContext(), "ls_navigation", EventConstants.LOG_TYPE);
                    EventBuilder withTypedData = new USLEBaseShape0S0000000(create);
                    // Fields are filled and the event is logged only when it is sampled.
                    if (withTypedData.event.isSampled()) {
                        BoundedStack boundedStack = NavigationHistory.INSTANCE.endpoints;
                        // The source is the history element at index size-1, or null when the
                        // history is empty. With entries home and chat at indices 0 and 1 and str
                        // equal to settings, source_endpoint is chat and dest_endpoint is
                        // settings.
                        int last = boundedStack.size() - 1;
                        withTypedData.put("source_endpoint", last != -1 ? (String) boundedStack.get(last) : null);
                        withTypedData.put("dest_endpoint", str);
                        withTypedData.log();
                    }
                    // Pushed whether or not the event was sampled, so the next navigation still
                    // sees this one as its source.
                    NavigationHistory.INSTANCE.endpoints.push(str);
                } finally {
                    experienceTracer.finish();
                }
            }
            if (navigationAnalyticsState.crash == null) {
                nextId.getAndIncrement();
                // Same caching scheme as the analytics switch above; on a cache miss this switch
                // is also set to true.
                experienceTracer.mark("mlite.crashreporting.navigation.navigation.NavigationCrashReportAttributionImplementation", "mlite.navigation.dispatch.NavigationAnalyticsInterfaceSpec");
                try {
                    boolean z;
                    int killSwitchState = CrashReportKillSwitch.state;
                    Boolean cached;
                    if (killSwitchState == 1 && (cached = CrashReportKillSwitch.enabled) != null) {
                        z = cached;
                    } else {
                        if (CrashReportKillSwitch.enabled == null || killSwitchState != 1) {
                            nextId.getAndIncrement();
                            experienceTracer.recordSkip("mlite.crashreporting.navigation.NavigationCrashReportAttributionKillSwitch");
                            try {
                                CrashReportKillSwitch.enabled = true;
                                CrashReportKillSwitch.state = 1;
                            } finally {
                                experienceTracer.endRecordSkip();
                            }
                        }
                        z = CrashReportKillSwitch.enabled;
                    }
                    if (z) {
                        navigationAnalyticsState.crash = PluginInterfaceFactory.lock;
                    } else {
                        navigationAnalyticsState.crash = PluginInterfaceFactory.secondaryLock;
                    }
                } catch (Exception e2) {
                    navigationAnalyticsState.crash = PluginInterfaceFactory.secondaryLock;
                    throw e2;
                } finally {
                    experienceTracer.end();
                }
            }
            if (navigationAnalyticsState.crash != PluginInterfaceFactory.secondaryLock) {
                nextId.getAndIncrement();
                experienceTracer.begin("mlite.crashreporting.navigation.navigation.NavigationCrashReportAttributionImplementation", "mlite.navigation.dispatch.NavigationAnalyticsInterfaceSpec", "logOnNavigation");
                try {
                    // With no registry instance, the label is set directly on the collector, and a
                    // background task is queued only when a crash directory is configured. With a
                    // registry, a task carrying it and str is queued instead.
                    CollectorRegistry collectorRegistry = CollectorRegistry.instance;
                    if (collectorRegistry == null) {
                        NavigationCollector.getInstance().mLabel = str;
                        if (BreakpadManager.mCrashDirectory != null) {
                            // Handed to the shared startup executor rather than run inline.
                            StartupDefaults.executor.execute(new NavigationCrashReportHandler$2(str));
                        }
                    } else {
                        StartupDefaults.executor.execute(new NavigationCrashReportHandler$1(collectorRegistry, str));
                    }
                } finally {
                    experienceTracer.finish();
                }
            }
            if (navigationAnalyticsState.battery == null) {
                nextId.getAndIncrement();
                // Same resolution scheme, but the switch value comes from feature flag 0 with a
                // default of false, so this plugin may resolve as disabled.
                experienceTracer.mark("mlite.analytics.logging.power.navigation.navigation.NavigationBatteryAttributionImplementation", "mlite.navigation.dispatch.NavigationAnalyticsInterfaceSpec");
                try {
                    boolean z;
                    int killSwitchState = BatteryKillSwitch.state;
                    Boolean cached;
                    if (killSwitchState == 1 && (cached = BatteryKillSwitch.enabled) != null) {
                        z = cached;
                    } else {
                        if (BatteryKillSwitch.enabled == null || killSwitchState != 1) {
                            nextId.getAndIncrement();
                            experienceTracer.recordSkip("mlite.analytics.logging.power.navigation.NavigationBatteryAttributionKillSwitch");
                            try {
                                BatteryKillSwitch.enabled = ComposerFeatureFlags.getBoolean(0, false);
                                BatteryKillSwitch.state = 1;
                            } finally {
                                experienceTracer.endRecordSkip();
                            }
                        }
                        z = BatteryKillSwitch.enabled;
                    }
                    if (z) {
                        navigationAnalyticsState.battery = PluginInterfaceFactory.lock;
                    } else {
                        navigationAnalyticsState.battery = PluginInterfaceFactory.secondaryLock;
                    }
                } catch (Exception e3) {
                    navigationAnalyticsState.battery = PluginInterfaceFactory.secondaryLock;
                    throw e3;
                } finally {
                    experienceTracer.end();
                }
            }
            if (navigationAnalyticsState.battery != PluginInterfaceFactory.secondaryLock) {
                nextId.getAndIncrement();
                experienceTracer.begin("mlite.analytics.logging.power.navigation.navigation.NavigationBatteryAttributionImplementation", "mlite.navigation.dispatch.NavigationAnalyticsInterfaceSpec", "logOnNavigation");
                try {
                    // A second flag, 79 with a default of false, is checked on every call; when it
                    // is off, the resolved plugin does nothing.
                    if (ComposerFeatureFlags.getBoolean(79, false)) {
                        final BatteryHandler batteryHandler = BatteryHookController.getInstance().batteryHandlerHolder.handler;
                        // Sends message code 104 with str as its object to the battery handler.
                        batteryHandler.sendMessage(batteryHandler.obtainMessage(104, str));
                    }
                } finally {
                    experienceTracer.finish();
                }
            }
            if (navigationAnalyticsState.memory == null) {
                nextId.getAndIncrement();
                // Same resolution scheme; the memory switch is read from the experiment config
                // with a default of false.
                experienceTracer.mark("mlite.memory.navigation.navigation.NavigationMemoryAttributionImplementation", "mlite.navigation.dispatch.NavigationAnalyticsInterfaceSpec");
                try {
                    boolean z;
                    int killSwitchState = MemoryKillSwitch.state;
                    Boolean cached;
                    if (killSwitchState == 1 && (cached = MemoryKillSwitch.enabled) != null) {
                        z = cached;
                    } else {
                        if (MemoryKillSwitch.enabled == null || killSwitchState != 1) {
                            nextId.getAndIncrement();
                            experienceTracer.recordSkip("mlite.memory.navigation.NavigationMemoryAttributionKillSwitch");
                            try {
                                MemoryKillSwitch.enabled = ExperimentConfig.getInstance().getBoolean(1, (short) -32178, false);
                                MemoryKillSwitch.state = 1;
                            } finally {
                                experienceTracer.endRecordSkip();
                            }
                        }
                        z = MemoryKillSwitch.enabled;
                    }
                    if (z) {
                        navigationAnalyticsState.memory = PluginInterfaceFactory.lock;
                    } else {
                        navigationAnalyticsState.memory = PluginInterfaceFactory.secondaryLock;
                    }
                } catch (Exception e5) {
                    navigationAnalyticsState.memory = PluginInterfaceFactory.secondaryLock;
                    throw e5;
                } finally {
                    experienceTracer.end();
                }
            }
            if (navigationAnalyticsState.memory != PluginInterfaceFactory.secondaryLock) {
                nextId.getAndIncrement();
                experienceTracer.begin("mlite.memory.navigation.navigation.NavigationMemoryAttributionImplementation", "mlite.navigation.dispatch.NavigationAnalyticsInterfaceSpec", "logOnNavigation");
                try {
                    // The sink can be null, in which case nothing is dispatched; otherwise a
                    // NavigationEvent for str goes out with code 4.
                    MemoryEventSink memorySink = AppGlobals.getInstance().getMemoryEventSink();
                    if (memorySink != null) {
                        memorySink.dispatch(4, new NavigationEvent(str));
                    }
                } finally {
                    experienceTracer.finish();
                }
            }
        } finally {
            // Always balances the track call made before the try.
            experienceTracer.stopTracking();
        }
    }
}
