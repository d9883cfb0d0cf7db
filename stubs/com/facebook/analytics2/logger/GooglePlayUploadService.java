// Stand-in for outside code (analytics2.logger): the Play-task-started upload service; it hands tasks to the app's task manager.
package com.facebook.analytics2.logger;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.mlite.GcmTaskManager;
import com.facebook.common.gcmcompat.OneoffTask;

public final class GooglePlayUploadService {
    /** Whether a task was scheduled in this process. */
    public static boolean hasScheduled;
    private static GcmTaskManager taskManager;

    public static synchronized void ensureInitialized(Context context) {
        if (taskManager == null) {
            taskManager = GcmTaskManager.getInstance(context);
        }
    }

    public static void scheduleTask(Context context, int jobId, OneoffTask task) {
        ensureInitialized(context);
        taskManager.schedule(task);
    }

    public static Intent createIntent(Context context, int jobId, Bundle extras) {
        Intent intent = new Intent().setComponent(new ComponentName(context, GooglePlayUploadService.class))
                .setAction("com.facebook.analytics2.logger.gms.TRY_SCHEDULE-" + jobId);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return intent;
    }
}
