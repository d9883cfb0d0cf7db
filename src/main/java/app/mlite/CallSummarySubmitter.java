/*
 * Copies the fields of a CallSummaryInfo onto a call_summary analytics event and logs it.
 */
package app.mlite;

import com.facebook.rsys.log.gen.CallSummaryInfo;

/** Sends the summary of a call as the "call_summary" analytics event. */
public final class CallSummarySubmitter {
    /**
     * The marker is created once per class and shared by every submission.
     */
    public static final LogMarker CALL_SUMMARY = LogMarker.create("mlite_rtc", "call_summary");

    public final AppContext context;

    public CallSummarySubmitter(AppContext context) {
        this.context = context;
    }

    public void submitCallSummary(CallSummaryInfo info) {
        AnalyticsEvent2 event = AnalyticsLoggerFactory.create(CALL_SUMMARY);
        // If the event is not active, the method returns before reading info, so nothing is
        // logged.
        if (!event.isActive()) {
            return;
        }
        event.putString("local_call_id", info.localCallId);
        event.putString("shared_call_id", info.sharedCallId);
        event.putLong("call_created_time", info.callCreatedTime);
        event.putLong("call_answered_time", info.callAnsweredTime);
        event.putLong("call_connected_time", info.callConnectedTime);
        event.putLong("call_ended_time", info.callEndedTime);
        event.putString("call_trigger", info.callTrigger);
        event.putBoolean("is_caller", info.isCaller);
        event.putString("peer_id", info.peerId);
        event.putString("end_call_reason", info.endCallReason);
        event.putBoolean("remote_ended", info.remoteEnded);
        // The event is logged only after all eleven fields have been put on it.
        event.log();
    }
}
