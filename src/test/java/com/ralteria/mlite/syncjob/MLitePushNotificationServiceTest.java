/*
 * Checks the hand-off between MLiteSyncJobManager and MLitePushNotificationService. Sending
 * delayed message 2 to the manager starts the service and sets incomingExpected. Building,
 * starting and then destroying the service under Robolectric must lead to manager.scheduled being
 * set and a stop of the service being recorded. These steps complete on the main looper and other
 * threads, so each result is read through await, which polls. Screens.awaitStartTasks has to run
 * before the message is sent.
 */
package com.ralteria.mlite.syncjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import app.mlite.MLiteSyncJobManager;
import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.Screens;

import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** A push arrival starts the push notification service, and its end schedules the next sync job. */
@RunWith(ProcessPerTest.class)
public class MLitePushNotificationServiceTest {

    /**
     * Makes at most 161 reads, idling the main looper and sleeping 30 ms between them (about 4.8 s
     * of sleep in all). It returns null if the value never appears, and the callers' assertNotNull
     * turns that into a failure.
     */
    private static <T> T await(Supplier<T> value) throws InterruptedException {
        T got = value.get();
        for (int i = 0; i < 160 && got == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
            got = value.get();
        }
        return got;
    }

    @Test
    public void pushStartsTheServiceAndItsStopSchedulesTheSyncJob() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MLiteSyncJobManager manager = MLiteSyncJobManager.INSTANCE;
        // The start's boot batch would run the sync job that the stop schedules at once.
        Screens.awaitStartTasks();

        MLiteSyncJobManager.sendDelayedMessage(manager, 2);
        Intent started = await(() -> shadowOf(app).getNextStartedService());
        assertNotNull(started);
        assertEquals(MLitePushNotificationService.class.getName(), started.getComponent().getClassName());
        // incomingExpected is read with no wait, so it must already be set by the time the start
        // is seen.
        assertTrue(manager.incomingExpected);

        ServiceController<MLitePushNotificationService> service =
                Robolectric.buildService(MLitePushNotificationService.class, started).create().startCommand(0, 1);
        service.destroy();
        // The stopped service is only looked for once scheduled is true, so a stop recorded
        // without the job being scheduled keeps the wait going and eventually fails.
        Intent stopped = await(() -> manager.scheduled ? shadowOf(app).getNextStoppedService() : null);
        assertNotNull(stopped);
        assertEquals(MLitePushNotificationService.class.getName(), stopped.getComponent().getClassName());
    }
}
