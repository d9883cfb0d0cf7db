/*
 * Seeds the shared preferences that a call leaves when the process dies. It then invokes the
 * start-up state machine's idle handler directly, as if the main thread had gone idle, and waits
 * for the analytics events that follow. logged finds those events in
 * AnalyticsLoggerFactory.loggedEvents, and the tests check their fields and that the seeded
 * preferences were cleared.
 */
package com.facebook.crudolib.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import app.mlite.AnalyticsEvent2;
import app.mlite.AnalyticsLoggerFactory;
import app.mlite.StartupStateMachineHolder;

import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.Screens;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The end of the cold start: when the main thread goes idle the start-up hooks run. */
@RunWith(ProcessPerTest.class)
public class StartupStateMachineTest {
    /**
     * Returns the first logged event whose field equals value, or null if none does. value must be
     * non-null, since equals is called on it. The scan holds the list's monitor.
     */
    private static AnalyticsEvent2 logged(String field, Object value) {
        synchronized (AnalyticsLoggerFactory.loggedEvents) {
            for (AnalyticsEvent2 event : AnalyticsLoggerFactory.loggedEvents) {
                if (value.equals(event.fields.get(field))) {
                    return event;
                }
            }
        }
        return null;
    }

    @Test
    public void idleAfterColdStartSendsTheCallLogThatACrashLeftAndLogsTheStart() {
        Context context = RuntimeEnvironment.getApplication();
        // A call that the process died in left its log to be sent on the next start.
        SharedPreferences pending = context.getSharedPreferences("pending_call_logs", Context.MODE_PRIVATE);
        // The pending set holds the id abc, and the call's fields live in rtc_abc. They must come
        // out as local_call_id and is_caller.
        pending.edit().putStringSet("pending_call_logs", Collections.singleton("abc")).commit();
        context.getSharedPreferences("rtc_abc", Context.MODE_PRIVATE).edit()
                .putString("localCallId", "call-1").putBoolean("isCaller", true).commit();

        // The idle handler that the application's start registered on the main looper.
        StartupStateMachineHolder.getStartupStateMachine().idleHandler.queueIdle();
        Screens.waitFor(() -> logged("local_call_id", "call-1") != null);

        AnalyticsEvent2 summary = logged("local_call_id", "call-1");
        assertTrue(summary != null);
        assertEquals(true, summary.fields.get("is_caller"));
        // The pending set is removed once its log is sent.
        assertFalse(pending.contains("pending_call_logs"));
        // The cold start event names the components created during the start.
        List<Object> components = new ArrayList<>();
        synchronized (AnalyticsLoggerFactory.loggedEvents) {
            for (AnalyticsEvent2 event : AnalyticsLoggerFactory.loggedEvents) {
                if (event.fields.containsKey("components")) {
                    // Collects components from every event that has the field, then expects the
                    // application's class among them.
                    components.addAll((List<?>) event.fields.get("components"));
                }
            }
        }
        assertTrue(components.toString(), components.contains(context.getClass().getSimpleName()));
    }

    @Test
    public void idleLogsTheCallThatTheLastRunDiedInAsUnendedAndForgetsIt() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences crashRate = context.getSharedPreferences("rtc_crash_rate", Context.MODE_PRIVATE);
        crashRate.edit().putString("call_id", "call-2").putString("direction", "outgoing")
                .putString("peer_user_id", "42").putLong("start_time_ms", 1000L).commit();

        StartupStateMachineHolder.getStartupStateMachine().idleHandler.queueIdle();
        // Waits for both the event and the emptied preferences, which may come at different
        // moments.
        Screens.waitFor(() -> logged("call_id", "call-2") != null && crashRate.getAll().isEmpty());

        AnalyticsEvent2 callLog = logged("call_id", "call-2");
        assertEquals("outgoing", callLog.fields.get("direction"));
        assertEquals("42", callLog.fields.get("peer_user_id"));
        // The unended call is logged with end_time_ms -1.
        assertEquals(-1L, callLog.fields.get("end_time_ms"));
        assertTrue(crashRate.getAll().isEmpty());
    }
}
