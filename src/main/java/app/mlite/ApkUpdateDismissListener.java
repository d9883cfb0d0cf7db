/*
 * Handles the dismiss button. It logs a dismissed event with the activity's LOCKED or PRE_LOCK
 * phase, sending it only when the event's shouldLog allows. Either way it then finishes the
 * activity.
 */
package app.mlite;

import android.view.View;

import com.ralteria.mlite.update.view.ApkUpdateActivity;

public final class ApkUpdateDismissListener implements View.OnClickListener {
    public final ApkUpdateActivity activity;

    public ApkUpdateDismissListener(ApkUpdateActivity apkUpdateActivity) {
        this.activity = apkUpdateActivity;
    }

    @Override
    public final void onClick(View view) {
        ClickLogger.log(view);
        String phase = this.activity.locked ? "LOCKED" : "PRE_LOCK";
        AnalyticsEvent event = AnalyticsFactory.create(ApkUpdateEvents.DISMISSED_EVENT);
        if (event.shouldLog()) {
            event.put("phase", phase);
            event.send();
        }
        this.activity.finish();
    }
}
