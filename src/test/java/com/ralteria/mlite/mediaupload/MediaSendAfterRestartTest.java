/*
 * Checks that sends queued before the process ended are finished after a fresh launch, under the
 * doorstop job. Before launch it writes an experiment properties file, persists two send records
 * with their photos through the pipeline's persistence, and stores the first photo's message row.
 * After launch it waits for the job to be scheduled and starts the service by hand. The server's
 * hold latch keeps the job unfinished while the first upload is in flight. The final checks cover
 * the job's finish, the messages, the transform queue and both records' upload states.
 */
package com.ralteria.mlite.mediaupload;

import static com.ralteria.mlite.Screens.launch;
import static com.ralteria.mlite.Screens.signIn;
import static com.ralteria.mlite.Screens.store;
import static com.ralteria.mlite.Screens.storePhoto;
import static com.ralteria.mlite.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.Color;

import app.mlite.DatabaseProvider;
import app.mlite.ExperimentConfig;
import app.mlite.MediaSendModule;
import app.mlite.MediaSendRecord;
import app.mlite.MediaSendRequest;
import app.mlite.MessageStatusCodes;
import com.facebook.fblibraries.upload.UploadServerStandIn;
import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.R;
import com.ralteria.mlite.mediaupload.instance.doorstopjob.MediaSendDoorstopJobService;
import com.ralteria.mlite.util.media.MediaFileMetadata;

import java.io.File;
import java.io.FileWriter;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A photo queued when the app's process ended is sent at its next start, under the doorstop job. */
@RunWith(ProcessPerTest.class)
public class MediaSendAfterRestartTest {
    @Test
    public void queuedPhotosAreSentAtTheNextStartWhileTheDoorstopJobRuns() throws Exception {
        signIn();
        // The user's experiment values turn the doorstop at start on (parameter -32618 of store 1).
        File dir = RuntimeEnvironment.getApplication().getDir("qe_sessioned", 0);
        try (FileWriter out = new FileWriter(new File(dir, "100001.properties"))) {
            out.write("-32618=true\n");
        }
        // Clears the static ExperimentConfig instance after the file is written, so no instance
        // built before the file existed is reused.
        ExperimentConfig.instance = null;
        // The upload server holds the first photo until released and refuses the second.
        CountDownLatch release = new CountDownLatch(1);
        // Not in a try block; the server is closed explicitly once the job has finished.
        UploadServerStandIn server = UploadServerStandIn.start(0).useAsServer();
        server.hold(release);
        server.refuseNext("otid-2", 400);
        // What the earlier run wrote when the two photos were queued; it ended before they went.
        for (String id : new String[]{"otid-1", "otid-2"}) {
            // Each photo file is named after its offline threading id and is 40 by 30 pixels of
            // red.
            File photo = storePhoto(id + ".jpg", 40, 30, Color.RED);
            MediaSendModule.sendPipeline.persistence.persist(new MediaSendRecord(id, "ONE_TO_ONE:100002",
                    new MediaSendRequest(new MediaFileMetadata(photo), photo.getPath())));
        }
        // The first photo's message, waiting as the earlier run wrote it.
        store("messages", "thread_key", "ONE_TO_ONE:100002", "offline_threading_id", "otid-1", "send_status_v2", 1);

        // Launches only after every record, file and row from the earlier run is in place.
        launch();
        JobScheduler jobs = RuntimeEnvironment.getApplication().getSystemService(JobScheduler.class);
        waitFor(() -> jobs.getPendingJob(R.id.media_send_doorstop_job) != null);
        assertEquals(MediaSendDoorstopJobService.class.getName(), jobs.getPendingJob(R.id.media_send_doorstop_job).getService().getClassName());
        // The system runs the doorstop job.
        MediaSendDoorstopJobService service = Robolectric.setupService(MediaSendDoorstopJobService.class);
        // Builds job parameters carrying only the job's id. A true result from onStartJob means
        // the job goes on working after the call returns.
        assertTrue(service.onStartJob(new JobParameters(null, null, R.id.media_send_doorstop_job, null, null, null, 0, false, false, false, null, null, null)));
        // Waits 1.5 seconds of real time while the first upload is held; the job must still be
        // unfinished.
        Thread.sleep(1500);
        assertFalse(shadowOf(service).getIsJobFinished());

        release.countDown();
        waitFor(() -> shadowOf(service).getIsJobFinished());
        server.close();
        assertTrue(shadowOf(service).getIsJobFinished());
        // The job finished without asking to be rescheduled.
        assertFalse(shadowOf(service).getIsRescheduleNeeded());
        try (Cursor sent = DatabaseProvider.instance.getWritableDatabase().rawQuery(
                "SELECT attachment_fbid, view_flags FROM messages WHERE thread_key = ? ORDER BY attachment_fbid DESC", new String[]{"ONE_TO_ONE:100002"})) {
            assertEquals(2, sent.getCount());
            sent.moveToFirst();
            assertEquals(server.uploads.get("otid-1").mediaId, sent.getString(0));
            // An exact 0 means the delivered message has no view flags at all, while the refused
            // one has exactly the send-failed flag.
            assertEquals(0, sent.getInt(1));
            sent.moveToNext();
            assertEquals(MessageStatusCodes.FLAG_SEND_FAILED, sent.getInt(1));
        }
        assertEquals(0, DatabaseUtils.queryNumEntries(DatabaseProvider.instance.getWritableDatabase(), "media_transform_queue"));
        // Joins the records' upload states in offline threading id order: the delivered photo's
        // state first, then the refused one's.
        assertEquals("11,7", DatabaseUtils.stringForQuery(DatabaseProvider.instance.getWritableDatabase(),
                "SELECT group_concat(upload_state) FROM (SELECT upload_state FROM media_send ORDER BY offline_threading_id)", null));
    }
}
