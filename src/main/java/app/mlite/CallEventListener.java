/*
 * Passes each posted call event's model to CallActivity.updateState. Once the activity has set
 * finishing while ending the call, events are skipped, so the closing screen gets no further
 * updates.
 */
package app.mlite;

import com.ralteria.mlite.rtc.view.CallActivity;

public final class CallEventListener implements EventListener {
    public final CallActivity activity;

    public CallEventListener(CallActivity callActivity) {
        this.activity = callActivity;
    }

    @Override
    public final void onEvent(Event event) {
        CallEvent callEvent = (CallEvent) event;
        CallActivity callActivity = this.activity;
        if (!callActivity.finishing) {
            CallActivity.updateState(callActivity, callEvent.callModel);
        }
    }
}
