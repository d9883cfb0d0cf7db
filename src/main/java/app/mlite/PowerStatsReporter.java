/*
 * Logs power metrics as analytics events. The constructor registers one collector per metric key,
 * adding three more only when their flags are on. It builds a metrics graph whose default session
 * has every metric enabled, and creates a serializer for each registered key plus the stats logger
 * that uses them. reportPowerAttribution logs a mobile_power_stats event from the current session.
 * When an attribution config was given, it also logs a sampled attribution event with wakelock,
 * per-thread CPU and per-directory disk data, then deletes the stats file. notifyStateChange
 * forwards screen transitions to a navigation logger, if one was set up.
 */
package app.mlite;

import android.content.Context;
import android.util.Pair;

import com.facebook.analytics.structuredlogger.base.USLEBaseShape0S0000000;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PowerStatsReporter {
    /**
     * Null unless the constructor got an attribution config; in that case reportPowerAttribution
     * skips the attribution event.
     */
    public AttributionSource attributionSource;
    /**
     * Replaced with the provider's current session at the start of every report.
     */
    public Session currentSession;

    /**
     * Null unless a navigation registry was given; while null, notifyStateChange does nothing.
     */
    public NavigationLogger appStateTracker;

    /**
     * Wraps the graph together with its default, active and extended sessions. Each report takes
     * the session to log from its get method.
     */
    public final Injector sessionProvider;

    public final StatsFileStore statsFileStore;
    public final StatsLogger statsLogger;

    public static void reportPowerAttribution(PowerStatsReporter reporter, String inActiveSession, String inUpdateId) {
        // Every report takes the shared counter's session id and the next sequence number. If the
        // sequence stands at 4, this report logs 4 and leaves 5 for the next one. Both events
        // below carry these same two values.
        long instanceId = SessionIdCounter.getInstance().sessionId;
        long currentSequence = SessionIdCounter.getInstance().sequence.getAndIncrement();
        reporter.currentSession = (Session) reporter.sessionProvider.get();
        // With no current session the stats event is skipped, but attribution logging and the file
        // deletion below still run.
        if (reporter.currentSession != null) {
            logSessionStats(reporter, reporter.currentSession, inActiveSession, null, inUpdateId, instanceId, currentSequence);
        }
        if (reporter.attributionSource != null) {
            AttributionSource ds = reporter.attributionSource;
            AttributionLogger attributionLogger = ds.attributionLogger;
            TimestampMetric timestamps = (TimestampMetric) attributionLogger.timestampSource.get();
            LogEvent eventBuilder = StructuredLogger.create(attributionLogger.logger, "mobile_power_attribution_stats", EventConstants.DEFAULT);
            StructuredEvent tracker = new USLEBaseShape0S0000000(eventBuilder);
            // An unsampled event is dropped by nulling the tracker. This makes the whole block
            // below skip, including the final log call.
            if (!tracker.eventLogger.isSampled()) {
                tracker = null;
            } else {
                tracker.putString("dimension", inActiveSession);
                tracker.putLong("realtime_ms", timestamps.realtimeMs);
                tracker.putLong("uptime_ms", timestamps.uptimeMs);
            }
            // This session comes from the attribution source and is fetched separately from the
            // session logged above.
            Session session = (Session) ds.sessionSource.get();
            if (tracker != null && session != null) {
                if (session.isEnabled(WakeLockAttribution.class)) {
                    WakeLockAttribution wakeLockAttribution = (WakeLockAttribution) session.get(WakeLockAttribution.class);
                    try {
                        JSONObject json = wakeLockAttribution.toJson();
                        // A null or empty object adds no field. An encoding error is logged, and
                        // the event still goes out without this field.
                        if (json != null && json.length() > 0) {
                            tracker.putString("wakelock_attribution", json.toString());
                        }
                    } catch (JSONException e) {
                        Logger.error("AttributionManager", "Error encoding JSON object for wakelock attribution", e);
                    }
                }

                if (session.isEnabled(ThreadCpuMetric.class)) {
                    ThreadCpuMetric threadMetric = (ThreadCpuMetric) session.get(ThreadCpuMetric.class);
                    Map<String, CpuTimes> threadCpuForSend = new HashMap();
                    for (Pair threadEntry : (Collection<Pair>) threadMetric.threadCpuMap.values()) {
                        // Runs of digits become X, so numbered threads share one bucket:
                        // "pool-3-thread-12" and "pool-7-thread-1" both become "pool-X-thread-X".
                        String threadName = ((String) threadEntry.first).replaceAll("\\d+", "X").trim();
                        CpuTimes threadData = (CpuTimes) threadEntry.second;
                        CpuTimes sumDelta = (CpuTimes) threadCpuForSend.get(threadName);
                        CpuTimes threadSum;
                        // The first thread of a bucket is added into a fresh CpuTimes. Each later
                        // thread is merged with the running total, and the result replaces that
                        // total in the map.
                        if (sumDelta == null) {
                            threadSum = new CpuTimes();
                            threadSum.addFrom(threadData);
                        } else {
                            threadSum = threadData.merge(sumDelta, sumDelta);
                        }
                        threadCpuForSend.put(threadName, threadSum);
                    }
                    JSONObject threadSummary = new JSONObject();
                    for (Map.Entry<String, CpuTimes> threadSendData : threadCpuForSend.entrySet()) {
                        try {
                            double sum = ((CpuTimes) threadSendData.getValue()).userTimeS + ((CpuTimes) threadSendData.getValue()).systemTimeS;
                            // Each kept bucket maps to [userTimeS, systemTimeS]. The test is
                            // negated so that only zero and negative totals are dropped. A NaN
                            // total passes it, but org.json rejects NaN when putting it, so the
                            // catch below then leaves that bucket out.
                            if (!(sum <= 0.0d)) {
                                threadSummary.put((String) threadSendData.getKey(), new JSONArray().put(((CpuTimes) threadSendData.getValue()).userTimeS).put(((CpuTimes) threadSendData.getValue()).systemTimeS));
                            }
                        } catch (JSONException e3) {
                        }
                    }
                    if (threadSummary.length() > 0) {
                        tracker.putString("thread_cpu_attribution", threadSummary.toString());
                    }
                }

                if (session.isEnabled(DiskAttribution.class)) {
                    DiskAttribution diskMetric = (DiskAttribution) session.get(DiskAttribution.class);
                    JSONObject blob = new JSONObject();
                    try {
                        for (Map.Entry entry : (Set<Map.Entry>) diskMetric.mDirectoryMetricsMap.entrySet()) {
                            // Only the last path segment is kept, so "/data/files/cache" becomes
                            // "cache". Two directories with the same last segment collide, and the
                            // one iterated later replaces the earlier one in the blob.
                            String shortName = new File((String) entry.getKey()).getName();
                            JSONObject entryData = new JSONObject();
                            DirectoryStats stats = (DirectoryStats) entry.getValue();
                            try {
                                entryData.put("numReads", stats.numReads);
                                entryData.put("numWrites", stats.numWrites);
                            } catch (JSONException ignored) {
                            }
                            // A failure here ends the loop through the outer catch, keeping the
                            // directories added so far.
                            blob.put(shortName, entryData);
                        }
                    } catch (JSONException e22) {
                    }
                    if (blob.length() > 0) {
                        tracker.putString("disk_attribution", blob.toString());
                    }
                }
                tracker.putLong("session_instance_id", instanceId);
                tracker.putLong("session_seq_no", currentSequence);
                tracker.log();
            }
        }
        StatsFileStore sfs = reporter.statsFileStore;
        // Runs at the end of every report, whether or not either event was logged.
        if (sfs.file != null && sfs.file.exists()) {
            sfs.file.delete();
        }
    }

    /**
     * Builds a fresh mobile_power_stats event on the shared writer on each call and logs it only
     * when the event is enabled. A null session logs nothing.
     */
    public static void logSessionStats(PowerStatsReporter reporter, Session session, String dimension, String source, String sessionTag, long instanceId, long currentSequence) {
        StatsLogger logger = reporter.statsLogger;
        if (session != null) {
            StatsWriter eventLogger = logger.eventLogger;
            // The event is stored on the writer so that the session recorder and the logLong calls
            // below write into this same event.
            eventLogger.event = eventLogger.logger.createEvent(AnalyticsEvent.create((String) null, "mobile_power_stats"));
            if (eventLogger.event.isEnabled()) {
                logger.sessionRecorder.record(session, eventLogger);
                eventLogger.event.putString("dimension", dimension);
                eventLogger.logLong("session_instance_id", instanceId);
                eventLogger.logLong("session_seq_no", currentSequence);
                // A non-null tag is logged as call_id alongside a fixed session_tag of "rtc".
                // reportPowerAttribution always passes a null source, so source stays unset on
                // that path.
                if (sessionTag != null) {
                    eventLogger.event.putString("session_tag", "rtc");
                    eventLogger.event.putString("call_id", sessionTag);
                }
                if (source != null) {
                    eventLogger.event.putString("source", source);
                }
                eventLogger.event.log();
            }
        }
    }

    public PowerStatsReporter(PowerStatsParams params) {
        MetricFlags flags = params.flags;
        Builder builder = new Builder();
        DiskMetricCollector diskCollector = DiskMetricHolder.instance;
        IndexedMap metrics = builder.metrics;
        metrics.put(DiskAttribution.class, diskCollector);
        CpuMetricCollector cpuCollector = CpuMetricHolder.instance;
        metrics.put(CpuMetricKey.class, cpuCollector);
        metrics.put(CpuTimes.class, new CpuTimesImpl());
        metrics.put(ThreadCpuMetric.class, new ThreadMetric());
        Context context = AppContextHolder.get();
        metrics.put(ContextMetricKey.class, new ContextMetric(context));
        metrics.put(TimestampMetric.class, new TimestampMetricImpl());
        metrics.put(WakeLockAttribution.class, WakeLockUtil.instance);
        metrics.put(ProcessMetricKey.class, ProcessMetricHolder.instance);
        // The three optional collectors are each enabled under their own lock before registration.
        // The same flags later decide which serializers exist, which keeps both sets matched.
        if (flags.optionalMetricEnabled) {
            OptionalMetricCollector optionalCollector = new OptionalMetricCollector();
            synchronized (optionalCollector) {
                optionalCollector.enabled = true;
            }
            metrics.put(OptionalMetricKey.class, optionalCollector);
        }
        if (flags.secondaryMetricEnabled) {
            SecondaryMetricCollector secondaryCollector = new SecondaryMetricCollector();
            synchronized (secondaryCollector) {
                secondaryCollector.enabled = true;
            }
            metrics.put(SecondaryMetricKey.class, secondaryCollector);
        }
        if (flags.powerMetricsEnabled) {
            PowerMetrics powerCollector = PowerMetrics.instance;
            synchronized (powerCollector) {
                powerCollector.enabled = true;
            }
            metrics.put(PowerMetricsKey.class, powerCollector);
        }
        MetricsGraph graph = (MetricsGraph) new Injector(new MetricsGraph(builder)).target;
        Session defaultSession = graph.createSession();
        IndexedMap metricsMap = defaultSession.mMetricsMap;
        for (int i = 0; i < metricsMap.size(); i++) {
            // The map stores keys and values interleaved, so key i sits at index 2i; for example,
            // the third metric's key is at index 4. This enables every registered metric in the
            // default session.
            defaultSession.setEnabled((Class) metricsMap.keysAndValues[i << 1], true);
        }
        // Hand the default session's values of these metrics to their collectors in the graph
        for (Class metricClass : new Class[]{TimestampMetric.class, ContextMetricKey.class, ThreadCpuMetric.class}) {
            MetricCollector collector = (MetricCollector) graph.collectors.get(metricClass);
            // A class with no collector in the graph is skipped.
            if (collector != null) {
                collector.update(defaultSession.get(metricClass));
            }
        }
        Session activeSession = graph.createSession();
        Session extendedSession = graph.createSession();
        this.sessionProvider = new Injector(graph, activeSession, defaultSession, extendedSession);
        // Reads the same flags object as above, so serializers are added for exactly the
        // collectors that were registered.
        MetricFlags logFlags = params.flags;
        AnalyticsLogger backend = CounterBackendFactory.create();
        LogMetricsBuilder logBuilder = new LogMetricsBuilder();
        IndexedMap serializers = logBuilder.serializers;
        serializers.put(DiskAttribution.class, new DiskMetricSerializer());
        serializers.put(CpuMetricKey.class, new CpuMetricSerializer());
        serializers.put(CpuTimes.class, new CpuTimesSerializer());
        serializers.put(ThreadCpuMetric.class, new ThreadMetricSerializer());
        serializers.put(ContextMetricKey.class, new ContextMetricSerializer());
        serializers.put(TimestampMetric.class, new TimestampMetricSerializer());
        serializers.put(WakeLockAttribution.class, new WakeLockAttributionSerializer());
        serializers.put(ProcessMetricKey.class, new ProcessMetricSerializer());
        if (logFlags.optionalMetricEnabled) {
            serializers.put(OptionalMetricKey.class, new OptionalMetricSerializer());
        }
        if (logFlags.secondaryMetricEnabled) {
            serializers.put(SecondaryMetricKey.class, new SecondaryMetricSerializer());
        }
        if (logFlags.powerMetricsEnabled) {
            serializers.put(PowerMetricsKey.class, new PowerMetricsSerializer());
        }
        this.statsLogger = new StatsLogger(logBuilder, new StatsWriter(new AnalyticsLoggerWrapper(backend).logger));
        this.statsFileStore = new StatsFileStore(params.flags);
        DiskStatsSource diskStatsSource = DiskStatsSource.instance;
        // diskCollector and cpuCollector are the same instances registered above.
        // PowerMetrics.instance receives its source even when powerMetricsEnabled is false.
        diskCollector.diskStats = new DiskStatsHolder(diskStatsSource);
        PowerMetrics powerMetrics = PowerMetrics.instance;
        PowerStatsSource powerStatsSource = PowerStatsSource.instance;
        powerMetrics.powerStats = new PowerStatsHolder(powerStatsSource);
        CpuStatsSource cpuStatsSource = CpuStatsSource.instance;
        cpuCollector.cpuStats = new CpuStatsHolder(cpuStatsSource);
        if (params.attributionConfig != null) {
            StructuredLogger structuredLogger = StructuredLoggerProvider.getInstance();
            AttributionConfig config = params.attributionConfig;
            this.attributionSource = new AttributionSource(structuredLogger, config);
        }
        if (params.navigationRegistry != null) {
            this.appStateTracker = new NavigationLogger(CounterBackendFactory.create(), params.navigationRegistry);
        }
    }

    /**
     * Reports a screen transition. With a screen, it records a move from the current screen (or
     * "user_left_app" when there is none) to that screen, with false. With null, it records a move
     * from the current screen (or "cold_start") to null, passing whether a current screen existed.
     * For example, a current screen of "inbox" and a null argument give ("inbox", null, true).
     */
    public final void notifyStateChange(String foregroundScreen) {
        if (this.appStateTracker != null) {
            boolean foregrounded;
            if (this.appStateTracker.currentScreen != null) {
                foregrounded = true;
            } else {
                foregrounded = false;
            }
            if (foregroundScreen != null) {
                NavigationLogger.recordNavigation(this.appStateTracker, this.appStateTracker.currentScreen == null ? "user_left_app" : this.appStateTracker.currentScreen, foregroundScreen, false);
                return;
            }
            NavigationLogger navigationLogger = this.appStateTracker;
            String str = this.appStateTracker.currentScreen == null ? "cold_start" : this.appStateTracker.currentScreen;
            NavigationLogger.recordNavigation(navigationLogger, str, null, foregrounded);
        }
    }
}
