/*
 * Runnable that sends one direct crash report without going through the collectors. It builds a
 * Properties set from the caller's extra parameters plus fixed fields, creates the reporter's
 * uploader if there is none yet, and uploads. Any exception along the way is logged and not
 * rethrown.
 */
package com.facebook.errorreporting.lacrima.common.check;

import app.mlite.AppVersionCodeProvider;
import app.mlite.DateLabelFormatter2;
import app.mlite.InstacrashReporter;
import app.mlite.Logger;
import app.mlite.ReportConnectionProvider;
import app.mlite.ReportUploader;

import android.net.Uri;
import android.os.Build;

import com.facebook.acra.util.HttpConnectionProvider;
import com.facebook.acra.util.UnsafeConnectionProvider;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public final class ErrorReportingCheck$1 implements Runnable {
    public final Map val$extraParameters;
    public final String val$logName;
    public final InstacrashReporter val$reporter;

    public ErrorReportingCheck$1(InstacrashReporter instacrashReporter, Map map, String str) {
        this.val$reporter = instacrashReporter;
        this.val$extraParameters = map;
        this.val$logName = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            InstacrashReporter instacrashReporter = this.val$reporter;
            int versionCode = AppVersionCodeProvider.getVersionCode();
            Properties properties = new Properties();
            Map map = this.val$extraParameters;
            // Extras are added first, so a fixed field below that shares a key with an extra
            // overwrites it; a null map adds nothing.
            if (map != null) {
                properties.putAll(map);
            }
            properties.put("app_id", InstacrashReporter.APP_ID);
            String str2 = this.val$logName;
            properties.put("log_type", str2);
            // The same version-code string fills both build fields.
            String num = Integer.toString(versionCode);
            properties.put("build_id", num);
            properties.put("mobile_app_build", num);
            properties.put("device_os_version", Build.VERSION.RELEASE);
            properties.put("app_process_name", "unknown");
            properties.put("direct_report", "true");
            // Drops the direct prefix from the log name and appends a random number and the time
            // in milliseconds, so a log name of android_direct_anr gives anr_<random>-<millis>.
            properties.put("report_id", str2.replace("android_direct_", "") + "_" + Math.random() + "-" + System.currentTimeMillis());
            // Seconds are truncated, so 1234567 ms gives 1234.
            properties.put("detection_time_s", Long.toString(System.currentTimeMillis() / 1000));
            properties.put("device_id", "0");
            properties.put("asl_session_id", "0");
            // This empty map is passed as the second upload argument.
            HashMap hashMap = new HashMap<>();
            // Lazily create the uploader on first use.
            ReportUploader reportUploader = instacrashReporter.uploader;
            if (reportUploader == null) {
                // The endpoint string is converted to a Uri only when the uploader is first built;
                // later runs reuse the cached uploader and its URI.
                Uri uri = DateLabelFormatter2.toUri(instacrashReporter.endpoint);
                HttpConnectionProvider provider = "reports.example".equals("reports.example") ? new ReportConnectionProvider(0L)
                        : new UnsafeConnectionProvider(30000, null);
                reportUploader = new ReportUploader(uri, provider);
                instacrashReporter.uploader = reportUploader;
            }
            reportUploader.upload(properties, hashMap, 1);
        } catch (Exception e) {
            // Failures end up here, including the throw Properties makes on a null key or value in
            // the extras, so the thread running this task carries on.
            Logger.error("lacrima", "Failed to send instacrash report", e);
        }
    }
}
