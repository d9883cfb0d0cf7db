package app.mlite;

import android.content.Context;

/** Below API 21: every call goes to an alarm scheduler. */
public final class LegacyUploadScheduler extends UploadScheduler {
    public final UploadScheduler delegate;

    public LegacyUploadScheduler(Context context) {
        this.delegate = new AlarmUploadScheduler(context);
    }

    public static UploadScheduler delegate(LegacyUploadScheduler scheduler) {
        return scheduler.delegate;
    }
}
