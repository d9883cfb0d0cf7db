/*
 * Runs the whole path from the gallery button to a sent photo. The test grants the storage
 * permission, clicks the button and answers the picker with a JPEG written to the public Pictures
 * directory. It then watches both the message row and the media send store. The upload is held on
 * a latch, so the row's two progress views can be checked while the upload is still pending.
 * Releasing the latch lets the store report a sent record, which a listener captures through a
 * latch and an AtomicReference, while the main looper is idled so posted work keeps running.
 */
package com.ralteria.mlite.threadview.view;

import static com.ralteria.mlite.Screens.openThread;
import static com.ralteria.mlite.Screens.signIn;
import static com.ralteria.mlite.Screens.store;
import static com.ralteria.mlite.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.mlite.ImageMessageHolder;
import app.mlite.MediaSendModule;
import app.mlite.MediaSendRecord;
import app.mlite.MediaSendStore;
import app.mlite.PreviewMessageViewHolder;
import com.facebook.fblibraries.upload.UploadServerStandIn;
import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A photo picked in the system picker from the composer's gallery button is sent into the
 * conversation; its message shows the progress spinners while the upload lasts.
 */
@RunWith(ProcessPerTest.class)
public class ComposerPickedPhotoSendTest {
    private static final int IMAGE_PICKER = 7;

    @Test
    public void pickedPhotoIsSentIntoTheConversation() throws Exception {
        // The server is closed on leaving the block, also when an assertion fails.
        try (UploadServerStandIn server = UploadServerStandIn.start(0).useAsServer()) {
            signIn();
            store("threads", "thread_key", "ONE_TO_ONE:100002");
            ThreadViewActivity activity = openThread("ONE_TO_ONE:100002", "Alice");
            ThreadViewFragment fragment = (ThreadViewFragment) activity.getSupportFragmentManager().getFragments().get(0);
            View gallery = (View) fragment.composerTypes.host.composerTypes.inlineComposerState.selectionState
                    .composerBar.buttonsByType.get(Integer.valueOf(IMAGE_PICKER));
            // The permission is granted before the click, so the button may go straight to the
            // picker; the branch below still answers a request if one was made.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
            gallery.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ShadowActivity shadow = shadowOf(activity);
            ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
            // Covers both outcomes: with the grant already held there may be no request, and
            // otherwise the request is answered as granted.
            if (request != null) {
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                        new int[]{PackageManager.PERMISSION_GRANTED});
                shadowOf(Looper.getMainLooper()).idle();
            }
            Intent picker = shadow.getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_PICK, picker.getAction());

            // The user picks a photo from the device's pictures.
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            // The result of mkdirs is ignored; if the directory is still missing, the
            // FileOutputStream below throws FileNotFoundException.
            dir.mkdirs();
            File photo = new File(dir, "beach.jpg");
            // A 64x48 solid blue bitmap, compressed as JPEG at quality 90, gives a small valid
            // image file for the picker result.
            Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.BLUE);
            try (FileOutputStream out = new FileOutputStream(photo)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            CountDownLatch done = new CountDownLatch(1);
            AtomicReference<MediaSendRecord> sent = new AtomicReference<>();
            // Only sent records are captured; updates with isSent() false are ignored, so the
            // latch opens on the first sent record.
            MediaSendStore.Listener listener = record -> {
                if (record.isSent()) {
                    sent.set(record);
                    done.countDown();
                }
            };
            // The listener is added before the picker result is delivered, so no store update for
            // this send can be missed.
            MediaSendModule.sendPipeline.store.listeners.add(listener);
            CountDownLatch upload = new CountDownLatch(1);
            // The upload is tied to this latch before the send starts; the test counts it down
            // only after checking the progress views.
            server.hold(upload);
            // Delivering RESULT_OK with the file Uri plays the user's pick and starts the send.
            shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
            RecyclerView messages = activity.findViewById(R.id.thread_message_list);
            // The conversation had no stored messages, so one child means the picked photo's row
            // is bound.
            waitFor(() -> messages.getChildCount() == 1);
            // The row at position 0 wraps its content holder, and a photo row's content is a
            // PreviewMessageViewHolder holding the image views; any other content type makes these
            // casts throw.
            ImageMessageHolder preview = ((PreviewMessageViewHolder) ((ThreadViewMessagesAdapter.MessageRowHolder)
                    messages.findViewHolderForAdapterPosition(0)).content).holder;
            // Both progress views must be on screen while the upload is held.
            assertTrue(preview.progressM4.root.isShown());
            assertTrue(preview.progressWithCancel.root.isShown());
            // Counting the latch down releases the held upload.
            upload.countDown();
            // Waits at most 250 rounds of idling plus a 20 ms await, about 5 seconds of awaiting
            // in all, and stops as soon as the sent record arrives.
            for (int i = 0; i < 250 && done.getCount() > 0; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                done.await(20, TimeUnit.MILLISECONDS);
            }
            assertTrue("picked photo not sent", done.getCount() == 0);
            // The sent record must belong to the thread the photo was picked in.
            assertEquals("ONE_TO_ONE:100002", sent.get().threadKey);
            // A count above zero shows the upload reached the server.
            assertTrue(server.received() > 0);
            // Waits for the first progress view to hide, then checks that both are GONE rather
            // than only invisible.
            waitFor(() -> !preview.progressM4.root.isShown());
            assertEquals(View.GONE, preview.progressM4.root.getVisibility());
            assertEquals(View.GONE, preview.progressWithCancel.root.getVisibility());
        }
    }
}
