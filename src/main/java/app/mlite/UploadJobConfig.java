/*
 * Turns one upload job's settings into the extras Bundle its alarm carries. create fills in this
 * build's version code when none is given, and toBundle writes the fixed keys and then lets the
 * data provider add its own values to the same bundle.
 */
package app.mlite;

import android.content.Context;
import android.os.Bundle;

/** One upload job as the alarm that starts it carries it: its action, id, retry window and data. */
public final class UploadJobConfig {
    public final Bundle baseExtras;
    public final String action;
    public final UploadDataProvider dataProvider;
    public final int jobId;
    public final DelayWindow retryWindow;
    public final int versionCode;

    private UploadJobConfig(Bundle baseExtras, String action, UploadDataProvider dataProvider, int jobId, DelayWindow retryWindow, int versionCode) {
        this.baseExtras = baseExtras;
        this.action = action;
        this.dataProvider = dataProvider;
        this.jobId = jobId;
        this.retryWindow = retryWindow;
        this.versionCode = versionCode;
    }

    /** baseExtras (may be null) are copied first; a null versionCode stands for this build's. */
    public static UploadJobConfig create(Bundle baseExtras, Integer versionCode, String action, UploadDataProvider dataProvider, int jobId, DelayWindow retryWindow, Context context) {
        return new UploadJobConfig(baseExtras, action, dataProvider, jobId, retryWindow,
                versionCode != null ? versionCode : AppBuildInfo.getVersionCode());
    }

    public Bundle toBundle() {
        // The bundle is built as a copy, so the caller's baseExtras is not changed by the keys
        // written below.
        Bundle bundle = baseExtras != null ? new Bundle(baseExtras) : new Bundle();
        BundleWriter writer = new BundleWriter(bundle);
        writer.putString("action", action);
        writer.putInt("job_id", jobId);
        writer.putInt("__VERSION_CODE", versionCode);
        // The two ends of the retry window are written as longs directly on the bundle rather than
        // through the writer.
        bundle.putLong("retry_min_delay_ms", retryWindow.minDelayMs);
        bundle.putLong("retry_max_delay_ms", retryWindow.maxDelayMs);
        // The provider writes after the fixed keys, so a key it shares with them replaces theirs;
        // its return value is not used here.
        if (dataProvider != null) {
            dataProvider.writeTo(writer);
        }
        return bundle;
    }
}
