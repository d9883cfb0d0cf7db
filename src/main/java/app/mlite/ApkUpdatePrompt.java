/*
 * Decides whether to open the update screen from an activity and returns true only when it
 * dispatched the update intent. The locked state takes priority: it opens the screen and finishes
 * the calling activity. The pre-lock state shows at most about once per day, using a timestamp
 * read from cold_start.
 */
package app.mlite;

import android.app.Activity;
import android.content.Intent;

public final class ApkUpdatePrompt {
    public static boolean showIfNeeded(Activity activity) {
        Intent intent;
        if (ApkUpdateState.isApkExpired()) {
            AnalyticsEvent event = AnalyticsFactory.create(ApkUpdateEvents.WILL_SHOW_EVENT);
            if (event.shouldLog()) {
                event.put("phase", "LOCKED");
                event.send();
            }
            intent = new Intent("com.ralteria.mlite.UPDATE");
            // Only the locked case adds this flag and finishes the calling activity.
            intent.addFlags(32768);
            activity.finish();
        } else if (!ApkUpdateState.isPreLockExpired()) {
            return false;
        } else {
            long currentTimeMillis = System.currentTimeMillis();
            // A missing timestamp reads as 0, so with the real clock the 24 hour window has long
            // passed and the prompt is shown.
            long lastShown = TableBuilder.get("cold_start").getLong("app_expiring_prompt_timestamp", 0);
            // Within a day of the last prompt it is not shown again.
            if (currentTimeMillis > lastShown && currentTimeMillis < lastShown + 86400000) {
                String format = String.format("[last_shown=%s,now=%s]", Long.valueOf(lastShown), Long.valueOf(currentTimeMillis));
                LogMarker logMarker = ApkUpdateEvents.NOT_RESHOWN_EVENT;
                AnalyticsEvent notReshownEvent = AnalyticsFactory.create(logMarker);
                if (notReshownEvent.shouldLog()) {
                    notReshownEvent.put("phase", "PRE_LOCK");
                    notReshownEvent.put("not_shown_reason", format);
                    notReshownEvent.send();
                }
            }
            // A clock earlier than the stored time also counts as eligible: for example,
            // lastShown=1000 and now=500 shows again. Nothing in this method writes the timestamp.
            if (currentTimeMillis < lastShown || currentTimeMillis > lastShown + 86400000) {
                AnalyticsEvent willShowEvent = AnalyticsFactory.create(ApkUpdateEvents.WILL_SHOW_EVENT);
                if (willShowEvent.shouldLog()) {
                    willShowEvent.put("phase", "PRE_LOCK");
                    willShowEvent.send();
                }
                intent = new Intent("com.ralteria.mlite.UPDATE");
            } else {
                return false;
            }
        }
        ActivityLauncher.dispatchIntent(intent, activity);
        return true;
    }
}
