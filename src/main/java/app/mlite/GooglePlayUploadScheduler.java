package app.mlite;

import android.content.ComponentName;
import android.content.Context;

import com.facebook.analytics2.logger.GooglePlayUploadService;

/** Schedules uploads as one-off tasks of the Play task service. */
public final class GooglePlayUploadScheduler extends UploadScheduler {
    public final Context context;
    public final ComponentName component;

    public GooglePlayUploadScheduler(Context context) {
        this.context = context;
        this.component = new ComponentName(context, GooglePlayUploadService.class);
    }
}
