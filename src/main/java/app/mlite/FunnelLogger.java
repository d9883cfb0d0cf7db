package app.mlite;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Records the steps of open funnels and logs each funnel, with its steps and their times, as one
 * analytics event when it ends or times out.
 */
public final class FunnelLogger {
    private static final class OpenFunnel {
        final long startMs = SystemClock.elapsedRealtime();
        long lastStepMs = this.startMs;
        final List<String> steps = new ArrayList<>();
    }

    private final Map<String, OpenFunnel> open = new HashMap<>();
    public final FunnelEventFactory eventFactory = new FunnelEventFactory();
    /** Where the app's going to the background is sent (message 6 ends the open funnels). */
    public final FunnelHandler handler = new FunnelHandler(this);

    /** Logs the contact upload background ping with the state that the upload decision reads. */
    public void logPing(String source, String ccuSetting, String familyDeviceId, boolean hasPermission, long intervalMs, long lastPingMs) {
        FunnelEvent event = eventFactory.create("mlite_ccu_background_ping");
        if (event.sampler.isSampled()) {
            event.addString("source", source);
            event.addString("ccu_setting", ccuSetting);
            event.addString("family_device_id", familyDeviceId);
            event.addString("has_os_permission", String.valueOf(hasPermission));
            event.addString("interval_ms", String.valueOf(intervalMs));
            event.addString("last_ping_ms", String.valueOf(lastPingMs));
            event.log();
        }
    }

    /** Logs one contact upload step; {@code reason} may be null. */
    public void logEvent(String source, String protocol, String eventName, String reason, String familyDeviceId) {
        FunnelEvent event = eventFactory.create("mlite_ccu_event");
        if (event.sampler.isSampled()) {
            event.addString("source", source);
            event.addString("protocol", protocol);
            event.addString("event_name", eventName);
            event.addString("reason", reason);
            event.addString("family_device_id", familyDeviceId);
            event.log();
        }
    }

    /** Logs why the background job ended without an upload. */
    public void logExit(String reason, String familyDeviceId) {
        FunnelEvent event = eventFactory.create("mlite_ccu_background_job_funnel");
        if (event.sampler.isSampled()) {
            event.addString("background_event_name", "exit_background_job");
            event.addString("exit_reason", reason);
            event.addString("family_device_id", familyDeviceId);
            event.log();
        }
    }

    public synchronized void startFunnel(FunnelDefinition funnel) {
        if (!funnel.enabled) {
            return;
        }
        OpenFunnel previous = this.open.remove(funnel.name);
        if (previous != null) {
            log(funnel, previous, "restarted");
        }
        this.open.put(funnel.name, new OpenFunnel());
    }

    public void markPoint(FunnelDefinition funnel, String action) {
        markPointWithExtras(funnel, action, null);
    }

    public synchronized void markPointWithExtras(FunnelDefinition funnel, String action, FunnelExtras extras) {
        OpenFunnel state = current(funnel);
        if (state == null) {
            return;
        }
        long now = SystemClock.elapsedRealtime();
        state.lastStepMs = now;
        state.steps.add(action + "@" + (now - state.startMs) + (extras != null ? extras.values.toString() : ""));
    }

    /** Records a step with its values. */
    public synchronized void log(FunnelDefinition funnel, String action, EventData data) {
        OpenFunnel state = current(funnel);
        if (state == null) {
            return;
        }
        long now = SystemClock.elapsedRealtime();
        state.lastStepMs = now;
        String values;
        synchronized (data) {
            values = data.values.toString();
        }
        state.steps.add(action + "@" + (now - state.startMs) + values);
    }

    public void appendAction(FunnelDefinition funnel, String action) {
        markPoint(funnel, action);
    }

    public synchronized void endFunnel(FunnelDefinition funnel) {
        OpenFunnel state = current(funnel);
        if (state != null) {
            this.open.remove(funnel.name);
            log(funnel, state, "ended");
        }
    }

    /** The open funnel, or null when it is not open or has timed out (which logs it). */
    private OpenFunnel current(FunnelDefinition funnel) {
        OpenFunnel state = this.open.get(funnel.name);
        if (state != null && SystemClock.elapsedRealtime() - (funnel.keepAlive ? state.lastStepMs : state.startMs) > funnel.timeout * 1000L) {
            this.open.remove(funnel.name);
            log(funnel, state, "timed_out");
            return null;
        }
        return state;
    }

    /** Logs and closes every open funnel with the outcome given (the app went to the background). */
    public synchronized void endAll(String outcome) {
        for (Map.Entry<String, OpenFunnel> entry : this.open.entrySet()) {
            log(entry.getKey(), entry.getValue(), outcome);
        }
        this.open.clear();
    }

    private static void log(FunnelDefinition funnel, OpenFunnel state, String outcome) {
        log(funnel.name, state, outcome);
    }

    private static void log(String funnelName, OpenFunnel state, String outcome) {
        AnalyticsEvent2 event = new AnalyticsEvent2(AnalyticsEvent.create("funnel", funnelName));
        if (event.isLoggable()) {
            event.addString("outcome", outcome);
            event.addString("steps", String.join(",", state.steps));
            event.addNumber("duration_ms", SystemClock.elapsedRealtime() - state.startMs);
            event.log();
        }
    }
}
