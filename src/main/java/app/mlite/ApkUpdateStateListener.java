/*
 * On an event, asks the given update activity to recompute its phase through
 * ApkUpdateActivity.updatePhase.
 */
package app.mlite;

import com.ralteria.mlite.update.view.ApkUpdateActivity;

public final class ApkUpdateStateListener implements EventListener {
    public final ApkUpdateActivity activity;

    public ApkUpdateStateListener(ApkUpdateActivity apkUpdateActivity) {
        this.activity = apkUpdateActivity;
    }

    @Override
    public final void onEvent(Event event) {
        ApkUpdateActivity.updatePhase(this.activity);
    }
}
