package com.ralteria.mlite.jobscheduler;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.ConditionVariable;

import app.mlite.AlarmCallback;
import app.mlite.JobManager;
import app.mlite.LiteJobScheduler;

public class LiteJobSchedulerAlarmManagerService extends IntentService {
    public LiteJobSchedulerAlarmManagerService() {
        super("LiteJobSchedulerAlarmManagerService");
        // With redelivery on, an intent whose process dies before it finishes is delivered again.
        setIntentRedelivery(true);
    }
    
    @Override
    public final void onHandleIntent(final Intent intent) {
        // Initialize the ConditionVariable to be closed
        final ConditionVariable conditionVariable = new ConditionVariable(false);
        
        // Create a Bundle marking this run as started by the alarm manager
        final Bundle extras = new Bundle();
        extras.putBoolean("is_alarm_manager", true);
        
        // Run JobManager
        final LiteJobScheduler jobManager = JobManager.getInstance();
        final AlarmCallback jobCallback = new AlarmCallback(this, conditionVariable);
        // Start id 0 marks this as an alarm run rather than a platform job.
        final boolean ret = jobManager.getJobRunner().startJobs(0, extras, jobCallback);
        
        // If the jobs were started, wait until the ConditionVariable is opened
        if (ret) {
            // Blocks the service worker thread until the callback opens the condition, so the
            // service does not stop while jobs run.
            conditionVariable.block();
        }
    }
}
