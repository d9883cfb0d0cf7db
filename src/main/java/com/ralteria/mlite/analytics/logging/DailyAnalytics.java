/*
 * Registers a recurring job with JobManager and, on each run, passes AnalyticsLogger2 a flag
 * telling whether the device has a connected network. Calling schedule registers the job under
 * JOB_KEY; onRunJob is its body.
 */
package com.ralteria.mlite.analytics.logging;

import app.mlite.AnalyticsLogger2;
import app.mlite.AppContextProvider;
import app.mlite.Job;
import app.mlite.JobInfoBuilder;
import app.mlite.JobManager;
import app.mlite.JobParameters;
import app.mlite.JobRequest;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The daily analytics job: once a day it logs the daily analytics (data usage, device info,
 * disk usage), noting whether the network is up.
 */
public class DailyAnalytics implements Job {
    public static final String JOB_KEY = "com.ralteria.mlite.analytics.logging.DailyAnalytics.DAILY_ANALYTICS_JOB_KEY";

    public static void schedule() {
        JobInfoBuilder builder = new JobInfoBuilder(DailyAnalytics.class.getName());
        builder.jobKey = JOB_KEY;
        // The period is 24 × 60 × 60 × 1000 = 86400000 ms, one day between runs.
        builder.periodMs = 86400000L;
        JobManager.getInstance().scheduleJob(new JobRequest(builder));
    }

    @Override
    public boolean onRunJob(JobParameters params) {
        ConnectivityManager connectivity = (ConnectivityManager)
            AppContextProvider.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and no active network both yield null, which the next
        // line counts as not connected.
        NetworkInfo network = connectivity != null ? connectivity.getActiveNetworkInfo() : null;
        AnalyticsLogger2.maybeLog(network != null && network.isConnected());
        return true;
    }
}
