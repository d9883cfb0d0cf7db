package com.ralteria.mlite.groups.photo;

import android.os.Bundle;

import app.mlite.Job;
import app.mlite.JobParameters;
import app.mlite.JobParams;
import app.mlite.JobType;
import app.mlite.Logger;
import app.mlite.SearchGroupPhotoJobHandler;

import com.ralteria.mlite.common.threadkey.ThreadKey;

import java.util.HashMap;
import java.util.Map;

/**
 * Lite job that stores a conversation's group photo (extras "thread_key", "photo_url",
 * "is_downloaded_big_photo"). Each subclass is one kind (threads, search results); the work is
 * done by the JobType registered under the subclass's name.
 */
public class GroupPhotoJob implements Job {
    private static final Map<String, JobType> types = new HashMap<>();

    static {
        // The search results' kind; the threads' kind has no JobType in the code.
        register(SearchGroupPhotoJobHandler.instance);
    }

    public static void register(JobType type) {
        synchronized (types) {
            types.put(type.getJobName(), type);
        }
    }

    @Override
    public boolean onRunJob(JobParameters params) {
        JobType type;
        synchronized (types) {
            type = types.get(getClass().getName());
        }
        Bundle extras = params.extras.mBundle;
        String threadKey = extras.getString("thread_key");
        if (type == null || threadKey == null) {
            Logger.logWarningTagged("GroupPhotoJob", "no group photo work for " + getClass().getName());
            return true;
        }
        type.onRun(new JobParams(new ThreadKey(threadKey), extras.getString("photo_url"),
                extras.getBoolean("is_downloaded_big_photo", false)));
        return true;
    }
}
