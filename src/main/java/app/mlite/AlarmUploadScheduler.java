package app.mlite;

import android.content.ComponentName;
import android.content.Context;

import com.facebook.analytics2.logger.AlarmBasedUploadService;

/** Schedules uploads with AlarmManager alarms that start the alarm-based upload service. */
public class AlarmUploadScheduler extends UploadScheduler {
    public final Context context;
    public final ComponentName component;

    public AlarmUploadScheduler(Context context) {
        this.context = context;
        this.component = new ComponentName(context, AlarmBasedUploadService.class);
    }
}
