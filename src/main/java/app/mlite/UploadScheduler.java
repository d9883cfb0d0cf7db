/*
 * Builds one process-wide upload scheduler, choosing the JobScheduler variant from API 21 and the
 * legacy variant below it. The base methods dispatch on runtime type. The legacy variant forwards
 * every call to its delegate. The Google Play variant uses the GCM task manager and also cleans up
 * alarms. Any other type is handled through the alarm-based variant's fields, using AlarmManager
 * with a pending intent whose action is keyed by job id. Scheduling and cancelling build that
 * intent from the same service component and job-keyed action, so a cancel can find the alarm a
 * schedule set.
 */
package app.mlite;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;

import com.facebook.analytics2.logger.AlarmBasedUploadService;
import com.facebook.analytics2.logger.GooglePlayUploadService;
import com.facebook.common.gcmcompat.OneoffTask;

public abstract class UploadScheduler {
    /**
     * Lazily filled by getInstance and kept for the life of the process.
     */
    public static UploadScheduler instance;

    /**
     * The method lock and the inner block both lock the class, so the re-entry is harmless. Only
     * the first caller's context is used to build the instance; contexts passed by later callers
     * are ignored.
     */
    public static synchronized UploadScheduler getInstance(Context context) {
        UploadScheduler uploadScheduler;
        synchronized (UploadScheduler.class) {
            uploadScheduler = instance;
            if (uploadScheduler == null) {
                // API 21 is the first level that has JobScheduler.
                if (Build.VERSION.SDK_INT >= 21) {
                    uploadScheduler = new JobSchedulerUploadScheduler(context);
                } else {
                    uploadScheduler = new LegacyUploadScheduler(context);
                }
                instance = uploadScheduler;
            }
        }
        return uploadScheduler;
    }

    /**
     * Only the legacy variant reports a delay, taken from its delegate. Every other type returns
     * Long.MAX_VALUE.
     */
    public long getNextDelay(int jobId) {
        if (!(this instanceof LegacyUploadScheduler)) {
            return Long.MAX_VALUE;
        }
        LegacyUploadScheduler legacyUploadScheduler = (LegacyUploadScheduler) this;
        return LegacyUploadScheduler.delegate(legacyUploadScheduler).getNextDelay(jobId);
    }

    /**
     * Returns the component stored by the concrete variant, or the delegate's component for the
     * legacy variant.
     */
    public ComponentName getComponent() {
        if (!(this instanceof LegacyUploadScheduler)) {
            if (!(this instanceof GooglePlayUploadScheduler)) {
                return ((AlarmUploadScheduler) this).component;
            }
            return ((GooglePlayUploadScheduler) this).component;
        }
        LegacyUploadScheduler legacyUploadScheduler = (LegacyUploadScheduler) this;
        return LegacyUploadScheduler.delegate(legacyUploadScheduler).getComponent();
    }

    /**
     * Cancelling a job that was never scheduled is a no-op, because the pending-intent lookup
     * returns null.
     */
    public void cancel(int jobId) {
        if (!(this instanceof LegacyUploadScheduler)) {
            PendingIntent pendingIntent;
            AlarmManager alarmManager;
            if (!(this instanceof GooglePlayUploadScheduler)) {
                Context context = ((AlarmUploadScheduler) this).context;
                // The action must match the one schedule builds. For example, job 5 gives
                // "com.facebook.analytics2.logger.UPLOAD_NOW-5" on both paths.
                Intent intent = new Intent().setComponent(new ComponentName(context, AlarmBasedUploadService.class))
                        .setAction(StringUtil.concat("com.facebook.analytics2.logger.UPLOAD_NOW-", jobId));
                PendingIntentBuilder builder = new PendingIntentBuilder();
                builder.setIntent(intent, context.getClassLoader());
                // FLAG_NO_CREATE: only look up an already scheduled intent
                pendingIntent = builder.build(context, 536870912);
                if (pendingIntent == null) {
                    return;
                }
                alarmManager = AlarmBasedUploadService.getAlarmManager(context);
            } else {
                Context context = ((GooglePlayUploadScheduler) this).context;
                GcmTaskManager.getInstance(context).cancelTask(String.valueOf(jobId), GooglePlayUploadService.class);
                // Also drop any alarm still pending for this job
                PendingIntentBuilder builder = new PendingIntentBuilder();
                builder.setIntent(GooglePlayUploadService.createIntent(context, jobId, null), context.getClassLoader());
                pendingIntent = builder.build(context, 536870912);
                if (pendingIntent == null) {
                    return;
                }
                // "alarm" is the standard name of the alarm system service.
                alarmManager = (AlarmManager) context.getSystemService("alarm");
            }
            alarmManager.cancel(pendingIntent);
            return;
        }
        LegacyUploadScheduler legacyUploadScheduler = (LegacyUploadScheduler) this;
        LegacyUploadScheduler.delegate(legacyUploadScheduler).cancel(jobId);
    }

    /**
     * Delays are in milliseconds from now. minDelayMs is the earliest start and maxDelayMs the
     * latest.
     */
    public void schedule(int jobId, String action, UploadDataProvider uploadDataProvider, long minDelayMs, long maxDelayMs) {
        if (!(this instanceof LegacyUploadScheduler)) {
            if (!(this instanceof GooglePlayUploadScheduler)) {
                Context context = ((AlarmUploadScheduler) this).context;
                // Clamping keeps the window width (max minus min) from going negative.
                if (maxDelayMs < minDelayMs) {
                    LogUtil.warn("AlarmUpload-MaxDelay", "MaxDelayms(%d) < MinDelayms(%d)", maxDelayMs, minDelayMs);
                    maxDelayMs = minDelayMs;
                }
                // Retry delay: at least the service minimum, otherwise twice the requested delay capped at the maximum
                long retryDelayMs = AlarmBasedUploadService.minRetryDelayMs;
                // If minDelayMs is below the service minimum, the retry delay stays at that
                // minimum. Otherwise it is doubled, so a minDelayMs of 60,000 gives 120,000 unless
                // maxRetryDelayMs is smaller.
                if (minDelayMs >= retryDelayMs) {
                    retryDelayMs = Math.min(AlarmBasedUploadService.maxRetryDelayMs, 2L * minDelayMs);
                }
                // The retry window keeps the requested width. With min 60,000, max 90,000 and a
                // retry delay of 120,000, the window is 120,000 to 150,000.
                UploadJobConfig jobConfig = UploadJobConfig.create(null, null, action, uploadDataProvider, jobId,
                        new DelayWindow(retryDelayMs, retryDelayMs + (maxDelayMs - minDelayMs), action), context);
                // The job config travels as intent extras, so the service can rebuild it when the
                // alarm fires.
                Intent intent = new Intent(context, AlarmBasedUploadService.class)
                        .setAction(StringUtil.concat("com.facebook.analytics2.logger.UPLOAD_NOW-", jobId))
                        .putExtras(jobConfig.toBundle());
                // The update-current flag replaces the extras of any existing matching pending
                // intent, so the newest config wins. The alarm fires minDelayMs from now on the
                // elapsed-realtime clock, which does not wake a sleeping device.
                PendingIntentBuilder builder = new PendingIntentBuilder();
                builder.setIntent(intent, context.getClassLoader());
                // FLAG_UPDATE_CURRENT
                PendingIntent pendingIntent = builder.build(context, 134217728);
                // ELAPSED_REALTIME
                AlarmBasedUploadService.getAlarmManager(context).set(2, SystemClock.elapsedRealtime() + minDelayMs, pendingIntent);
                return;
            }
            Context context = ((GooglePlayUploadScheduler) this).context;
            Class<GooglePlayUploadService> serviceClass = GooglePlayUploadService.class;
            // Locking the service class serializes initialization and the reads and writes of
            // hasScheduled.
            synchronized (serviceClass) {
                GooglePlayUploadService.ensureInitialized(context);
                // Integer division truncates, so 1,500 ms becomes a window start of 1 s.
                long windowStartSec = minDelayMs / 1000L;
                long maxDelaySec = maxDelayMs / 1000L;
                // Unlike the alarm path, this only logs. The end is repaired below: min 5,000 and
                // max 3,000 give start 5 and end 6. So do min 5,000 and max 5,900, since both
                // round to 5.
                if (maxDelayMs < minDelayMs) {
                    LogUtil.warn("GooglePlay-MaxDelay", "MaxDelayms(%d) < MinDelayms(%d)", maxDelayMs, minDelayMs);
                }
                // The window end must lie after its start
                long windowEndSec = windowStartSec >= maxDelaySec ? 1L + windowStartSec : maxDelaySec;
                Bundle bundle = new Bundle();
                BundleWriter bundleWriter = new BundleWriter(bundle);
                bundleWriter.putString("action", action);
                // The app version code is stamped into the task extras alongside the action.
                bundleWriter.putInt("__VERSION_CODE", AppBuildInfo.getVersionCode());
                OneoffTaskBuilder taskBuilder = new OneoffTaskBuilder();
                // The tag is per job, e.g. "analytics2-gcm-5", so each job has its own one-off
                // task.
                taskBuilder.service = serviceClass.getName();
                taskBuilder.tag = StringUtil.concat("analytics2-gcm-", jobId);
                ((TaskBuilder) taskBuilder).requiredNetwork = 0;
                taskBuilder.windowStart = windowStartSec;
                taskBuilder.windowEnd = windowEndSec;
                // Persisted tasks are meant to survive a device reboot.
                taskBuilder.persisted = true;
                ((TaskBuilder) taskBuilder).extras = (Bundle) uploadDataProvider.writeTo(bundleWriter);
                // The first schedule in the process does not replace an existing task; every later
                // one updates the current task.
                taskBuilder.updateCurrent = GooglePlayUploadService.hasScheduled;
                // Validation runs before the builder is turned into a task.
                taskBuilder.validate();
                GooglePlayUploadService.scheduleTask(context, jobId, new OneoffTask(taskBuilder));
                // The flag is set only after scheduleTask returns, so a call that throws leaves it
                // unchanged.
                GooglePlayUploadService.hasScheduled = true;
            }
            return;
        }
        LegacyUploadScheduler legacyUploadScheduler = (LegacyUploadScheduler) this;
        // The legacy variant adds no behaviour of its own and hands every parameter to its
        // delegate.
        LegacyUploadScheduler.delegate(legacyUploadScheduler).schedule(jobId, action, uploadDataProvider, minDelayMs, maxDelayMs);
    }
}
