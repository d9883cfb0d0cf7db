/*
 * Keeps the controller's currentCall in step with each call event and closes call marker 16252938
 * on certain state transitions.
 */
package app.mlite;

public final class CallStateListener implements EventListener {
    public final CallController controller;

    public CallStateListener(CallController controller) {
        this.controller = controller;
    }

    @Override
    public void onEvent(Event event) {
        final CallEvent callEvent = (CallEvent) event;
        final CallController thisController = this.controller;

        final CallModel newCall = callEvent.callModel;
        int state = newCall.state;

        if (state != 4) {
            CallModel currentCall = thisController.currentCall;
            if (currentCall != null) {
                int oldState = currentCall.state;
                // Leaving state 2 or 9 for any other state except 4 annotates the marker and ends
                // it with code 2, so 2 to 9 does nothing while 2 to 5 ends it; state 4 ends it
                // with code 4 whatever came before.
                if (oldState == 2 || oldState == 9) {
                    if (state != 2 && state != 9) {
                        CallController.annotateCallMarker(16252938);
                    }
                }
            }
        } else {
            CallMarkerLogger.end(16252938, (short) 4);
        }

        // Stored after the checks so the next event is compared against this one.
        thisController.currentCall = newCall;
    }
}
