/*
 * On an event, clears the stored ignore_apk_expired flag in the cold_start table. If feature gate
 * 34 now reads false, it turns off expiry in ApkUpdateState and unregisters the listener stored
 * there. In every case it then posts a refresh to the shared handler.
 */
package app.mlite;

public final class ApkExpireResetListener implements EventListener {
    @Override
    public final void onEvent(Event event) {
        Logger.info("ApkUpdateState", "Cleared ignore of apk expire");
        ContentValuesBuilder editor = TableBuilder.get("cold_start").edit();
        editor.putBoolean("ignore_apk_expired", false);
        editor.apply();
        if (!FeatureGate.check(34, false)) {
            ApkUpdateState.apkExpireEnabled = false;
            ApkExpireResetListener listener = ApkUpdateState.listener;
            if (listener != null) {
                LifecycleRegistry.instance.unregister(listener);
                ApkUpdateState.listener = null;
            }
        }
        MainHandler handler = ApkUpdateState.handler;
        handler.post(ApkExpireRunnables.REFRESH);
    }
}
