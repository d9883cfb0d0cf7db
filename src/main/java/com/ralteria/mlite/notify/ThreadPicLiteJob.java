/*
 * Runs as a scheduled job that adds conversation pictures to shown message notifications. It needs
 * the mailbox; it posts a scan task to the notification manager's executor and blocks until
 * scanned is opened, then it copies the keys of the manager's shownTimestamps map on that same
 * executor. For each key it reads the thread's picture url and name from the database and loads
 * the bitmap on the job's thread. It hands each decoded picture back to the executor, so the
 * manager's state is touched only from there.
 */
package com.ralteria.mlite.notify;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ConditionVariable;

import app.mlite.AppContextProvider;
import app.mlite.Job;
import app.mlite.JobInfoBuilder;
import app.mlite.JobParameters;
import app.mlite.JobRequest;
import app.mlite.Logger;
import app.mlite.MailboxHolder;

import com.facebook.msys.mca.Mailbox;
import com.ralteria.mlite.common.threadkey.ThreadKey;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * Adds the conversation picture to the message notifications on screen. Pictures are read from
 * local files or from the image server on this machine (http://127.0.0.1 or localhost); other
 * addresses are left to the app's image pipeline.
 */
public class ThreadPicLiteJob implements Job {
    /**
     * job and JOB_INFO refer to the same request.
     */
    public static final JobRequest job;
    public static final JobRequest JOB_INFO;

    static {
        JobInfoBuilder builder = new JobInfoBuilder(ThreadPicLiteJob.class.getName());
        builder.jobKey = "com.ralteria.mlite.notify.ThreadPicLiteJob.JOB_KEY";
        builder.networkType = 1;
        job = new JobRequest(builder);
        JOB_INFO = job;
    }

    @Override
    public boolean onRunJob(JobParameters params) {
        Mailbox mailbox = MailboxHolder.mailbox;
        if (mailbox == null) {
            // With no mailbox the job ends with true, the same result as a completed run.
            return true;
        }
        final MLiteMessageNotificationManager manager = MLiteMessageNotificationManager.instance;
        // First records which notified messages' pictures are ready and which must be downloaded.
        ConditionVariable scanned = new ConditionVariable();
        manager.executor.execute(new MLiteMessageNotificationManager$10(manager, AppContextProvider.get(), scanned));
        // Blocks until scanned is opened; the scan task is the only other holder of it.
        scanned.block();
        List<String> keys;
        try {
            // The keys are copied on the executor's thread, so the loop walks a snapshot while the
            // executor may change the map.
            keys = manager.executor.submit(() -> new ArrayList<>(manager.shownTimestamps.keySet())).get();
        } catch (InterruptedException | ExecutionException e) {
            // Interruption or a failed copy ends the job with false and loads no pictures.
            return false;
        }
        for (String key : keys) {
            String url = null;
            String name = null;
            Cursor cursor = mailbox.database.sqliteHolder.database.rawQuery(
                    "SELECT thread_picture_url, thread_name FROM threads WHERE thread_key = ?", new String[]{key});
            try {
                // With no matching thread, url and name stay null and the key is skipped.
                if (cursor.moveToFirst()) {
                    url = cursor.getString(0);
                    name = cursor.getString(1);
                }
            } finally {
                cursor.close();
            }
            Bitmap bitmap = url == null ? null : load(url);
            if (bitmap != null) {
                // A notification is updated only when a bitmap was decoded.
                manager.executor.execute(new MLiteMessageNotificationManager$12(manager, new ThreadKey(key), name, bitmap));
            }
        }
        return true;
    }

    static Bitmap load(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if ("file".equals(scheme)) {
            // decodeFile returns null for a file it cannot read or decode.
            return BitmapFactory.decodeFile(uri.getPath());
        }
        String host = uri.getHost();
        // Network loads are limited to http or https on a loopback host; any other scheme or host
        // returns null without a connection.
        if (("http".equals(scheme) || "https".equals(scheme)) && ("127.0.0.1".equals(host) || "localhost".equals(host))) {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try {
                    // 15000 ms for connecting and 15000 ms for reading, set separately.
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(15000);
                    try (InputStream in = connection.getInputStream()) {
                        return BitmapFactory.decodeStream(in);
                    }
                } finally {
                    // Disconnects even when reading or decoding throws.
                    connection.disconnect();
                }
            } catch (IOException e) {
                // Only an IOException is caught and logged, returning null; other exceptions leave
                // this method.
                Logger.warn("ThreadPicLiteJob", "thread picture not loaded", e);
            }
        }
        return null;
    }
}
