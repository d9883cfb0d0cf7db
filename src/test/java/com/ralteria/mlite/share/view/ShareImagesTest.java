/*
 * Shares two generated JPEG files with ACTION_SEND_MULTIPLE and checks that both go through the
 * media send pipeline. The test starts an upload server on port 0 and stores one thread. It adds a
 * listener on the send pipeline's store that collects records reporting isSent. It then answers
 * the storage permission request by hand and clicks the thread's row. It passes once two sent
 * records have arrived and the server has received something.
 */
package com.ralteria.mlite.share.view;

import static com.ralteria.mlite.Screens.clickRow;
import static com.ralteria.mlite.Screens.signIn;
import static com.ralteria.mlite.Screens.store;
import static com.ralteria.mlite.Screens.storePhoto;
import static com.ralteria.mlite.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;

import app.mlite.MediaSendModule;
import app.mlite.MediaSendRecord;
import com.facebook.fblibraries.upload.UploadServerStandIn;
import com.ralteria.mlite.ProcessPerTest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Two images shared from another app: once storage may be read, both are sent to the picked conversation. */
@RunWith(ProcessPerTest.class)
public class ShareImagesTest {
    @Test
    public void twoSharedImagesAreSentOnceStorageIsGranted() throws Exception {
        // The listener may be called on a thread other than the test's, so a copy-on-write list
        // lets the test read its size while records are appended.
        List<MediaSendRecord> sent = new CopyOnWriteArrayList<>();
        // Port 0 lets the system pick a free port, and try-with-resources closes the server even
        // when an assertion fails.
        try (UploadServerStandIn upload = UploadServerStandIn.start(0).useAsServer()) {
            signIn();
            store("threads", "thread_key", "ONE_TO_ONE:200", "thread_name", "Alice", "snippet_timestamp_ms", 1000L);
            ArrayList<Uri> images = new ArrayList<>();
            // Both photos are 64 by 48 but differ in colour, so the two files differ in content.
            images.add(Uri.fromFile(storePhoto("beach.jpg", 64, 48, Color.BLUE)));
            images.add(Uri.fromFile(storePhoto("forest.jpg", 64, 48, Color.GREEN)));
            // Every record change reaches the listener; a record not yet sent adds an empty list,
            // so only sent records are collected.
            MediaSendModule.sendPipeline.store.listeners.add(record -> sent.addAll(record.isSent() ? List.of(record) : List.of()));
            Intent share = new Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/jpeg")
                    .putParcelableArrayListExtra(Intent.EXTRA_STREAM, images)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            ShareActivity activity = Robolectric.buildActivity(ShareActivity.class, share).setup().get();
            // The user allows the storage permission that the screen asks for.
            String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
            // The first permission the screen asked for must be read external storage.
            assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, asked[0]);
            // Granting on the application shadow makes later permission checks pass, and calling
            // onRequestPermissionsResult by hand delivers the answer with the request code the
            // activity itself used.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
            activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, asked,
                    new int[] {PackageManager.PERMISSION_GRANTED});
            // The activity must still be open after the grant, because the row click that follows
            // needs its window.
            assertFalse(activity.isFinishing());
            assertTrue(clickRow(activity.getWindow().getDecorView(), "Alice"));
            waitFor(() -> sent.size() == 2);
            assertEquals(2, sent.size());
            // A count above zero shows at least one upload request reached the server.
            assertTrue(upload.received() > 0);
        }
    }
}
