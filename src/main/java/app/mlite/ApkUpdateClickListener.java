/*
 * Handles the update button click. It logs a click event tagged with the activity's lock phase,
 * then opens either a web download URL or a market details link for this package. If no activity
 * can handle the market link, it falls back to the download URL.
 */
package app.mlite;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.view.View;

import com.ralteria.mlite.update.view.ApkUpdateActivity;

public final class ApkUpdateClickListener implements View.OnClickListener {
    public final ApkUpdateActivity activity;

    public ApkUpdateClickListener(ApkUpdateActivity apkUpdateActivity) {
        this.activity = apkUpdateActivity;
    }

    @Override
    public final void onClick(View view) {
        ClickLogger.log(view);
        // Phase is LOCKED when the activity is locked and PRE_LOCK otherwise; the dismiss handler
        // uses the same two values.
        String phase = this.activity.locked ? "LOCKED" : "PRE_LOCK";
        AnalyticsEvent event = AnalyticsFactory.create(ApkUpdateEvents.CLICKED_EVENT);
        if (event.shouldLog()) {
            event.put("phase", phase);
            event.send();
        }
        Context context = AppContextHolder.get();
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        // Installs without a known installer may be sent to the web download page.
        if (installerPackageName == null || installerPackageName.isEmpty()) {
            // The web download is used here only when unknown sources are allowed; otherwise the
            // code still tries the market link below.
            if (ApkTimestamp.isUnknownSourcesAllowed(this.activity)) {
                UrlLauncher.openUrl(this.activity, UpdateEndpoint.downloadUrl());
                return;
            }
        }
        try {
            AppBuildInfo.loadPackageInfo(this.activity);
            UrlLauncher.openUrl(this.activity, StringFormatter.concat("market://details?id=", AppBuildInfo.packageId));
        } catch (ActivityNotFoundException e) {
            Logger.warn("MLite/UpdateActivity", e, e.toString());
            UrlLauncher.openUrl(this.activity, UpdateEndpoint.downloadUrl());
        }
    }
}
