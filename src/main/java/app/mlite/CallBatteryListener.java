/*
 * Turns call state changes into one start message and one end message per alert cycle on a shared
 * service handler. An event is ignored unless an alert is already active or the model carries an
 * alert key, and a repeat of the last state is dropped. All state lives in static
 * CallBatteryAnalytics fields, so every listener shares it. Feature check 79 gates only the sends,
 * not the flag changes.
 */
package app.mlite;

public final class CallBatteryListener implements EventListener {
    public final CallBatteryAnalytics analytics;

    public CallBatteryListener(CallBatteryAnalytics analytics) {
        this.analytics = analytics;
    }

    @Override
    public void onEvent(Event event) {
        final CallEvent callEvent = (CallEvent) event;
        synchronized (this) {
            final CallModel model = callEvent.callModel;

            if (!CallBatteryAnalytics.alertSent &&
                    model.alertKey == null) {
                return;
            }

            if (CallBatteryAnalytics.lastState == model.state) {
                return;
            }

            // Trace with key k: state 1 sets alertSent and sends 105 with k, a second state 1
            // returns above, then state 4 clears alertSent and sends 106.
            CallBatteryAnalytics.lastState = model.state;

            if (model.state != 4) {
                if (!CallBatteryAnalytics.alertSent) {
                    CallBatteryAnalytics.alertSent = true;
                    final String key = model.alertKey;
                    if (FeatureGate.isEnabled(79, false)) {
                        final ServiceHolder service = ServiceHolder.getInstance();
                        service.holder.handler.sendMessage(
                            service.holder.handler.obtainMessage(105, key)
                        );
                    }
                }
            } else {
                if (CallBatteryAnalytics.alertSent) {
                    CallBatteryAnalytics.alertSent = false;
                    if (FeatureGate.isEnabled(79, false)) {
                        final ServiceHolder service = ServiceHolder.getInstance();
                        service.holder.handler.sendEmptyMessage(106);
                    }
                } else {
                    Logger.logErrorVarargsFallback(
                        "CallBatteryAnalytics",
                        "Call %s terminated while state is not in progress",
                        model.alertKey
                    );
                }
            }
        }
    }
}
