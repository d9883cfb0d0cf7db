/*
 * Builds a conversation of six messages and checks how each kind is drawn. Four messages are
 * stored as the sync would store them: a photo preview, a video with a playable url and a preview,
 * a voice clip and a link. Two more are sent through the gallery picker: a JPEG photo and a video
 * whose duration, size and frame are registered with ShadowMediaMetadataRetriever. Once all rows
 * are bound and both media sends report sent, the preview holders are collected in a TreeMap keyed
 * by their image layout width and height. That map both orders them and names them for the badge
 * checks, while the audio holder and the link binding are found by type among the row contents.
 */
package com.ralteria.mlite.threadview.view;

import static com.ralteria.mlite.Screens.composerButton;
import static com.ralteria.mlite.Screens.openThread;
import static com.ralteria.mlite.Screens.signIn;
import static com.ralteria.mlite.Screens.store;
import static com.ralteria.mlite.Screens.storePhoto;
import static com.ralteria.mlite.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.mlite.AudioMessageViewHolder;
import app.mlite.ImageMessageHolder;
import app.mlite.MediaSendModule;
import app.mlite.MediaSendRecord;
import app.mlite.MessageContentXmaWithTextBinding;
import app.mlite.PreviewMessageViewHolder;
import com.facebook.fblibraries.upload.UploadServerStandIn;
import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.R;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/**
 * Photos show their pictures at their size (one of them sent by the user), videos with their badge
 * (one sent by the user, shown as its frame), a voice clip with its play control and length, a link
 * with its title.
 */
@RunWith(ProcessPerTest.class)
// A screen tall enough for the six messages.
@Config(qualifiers = "h1000dp")
public class MessageContentRowsTest {
    private static final int IMAGE_PICKER = 7;

    @Test
    public void mediaAndLinkMessagesShowTheirContent() throws Exception {
        // The upload server receives the two picked files and is closed when the block ends.
        try (UploadServerStandIn upload = UploadServerStandIn.start(0).useAsServer()) {
            signIn();
            store("threads", "thread_key", "ONE_TO_ONE:100002", "thread_name", "Alice");
            // As the sync stores them: a photo and a video (previews), a voice clip and a link.
            String beach = Uri.fromFile(storePhoto("beach.png", 120, 80, Color.BLUE)).toString();
            // The stored 120x80 matches the photo file's own size, so this preview is keyed
            // 120x80.
            store("messages", "message_id", "m1", "thread_key", "ONE_TO_ONE:100002", "timestamp_ms", 1000L, "sender_id", "100002",
                    "media_preview_url", beach, "media_preview_width", 120, "media_preview_height", 80, "displayed_content_types", "2");
            // The video reuses the photo file as its preview but stores 96x54, so its key comes
            // from the stored size rather than the file. Apart from the size, only the playable
            // url differs from m1, and this row is expected to show the badge.
            store("messages", "message_id", "m2", "thread_key", "ONE_TO_ONE:100002", "timestamp_ms", 2000L, "sender_id", "100002",
                    "media_playable_url", "file:///sdcard/clip.mp4", "media_preview_url", beach, "media_preview_width", 96,
                    "media_preview_height", 54, "displayed_content_types", "2");
            // No displayed_content_types is stored here; the 4000 ms duration is expected to show
            // as 00:04.
            store("messages", "message_id", "m3", "thread_key", "ONE_TO_ONE:100002", "timestamp_ms", 3000L, "sender_id", "100002",
                    "media_playable_url", "file:///sdcard/hello.m4a", "media_playable_duration_ms", 4000L);
            // Content type 8, with the text and an https playable url, is expected to render as a
            // link whose title is the text.
            store("messages", "message_id", "m4", "thread_key", "ONE_TO_ONE:100002", "timestamp_ms", 4000L, "sender_id", "100002",
                    "text", "An example article", "media_playable_url", "https://example.com/article", "displayed_content_types", "8");
            ThreadViewActivity activity = openThread("ONE_TO_ONE:100002", "Alice");

            // The user sends a photo picked in the system picker.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
            // The permission was granted beforehand, so the click is expected to start the picker
            // directly, and the next activity started for result is read without answering a
            // request.
            composerButton(activity, IMAGE_PICKER).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ShadowActivity shadow = shadowOf(activity);
            // Answering the picker with the red 64x48 JPEG starts the user's first send.
            shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().setData(Uri.fromFile(storePhoto("mine.jpg", 64, 48, Color.RED))));
            // And a video of 3 s at 80x60, whose middle frame the platform's metadata reader gives.
            File video = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "walk.mp4");
            // The file only needs to exist; its duration, size and frame come from the shadow
            // entries registered for its path below.
            Files.write(video.toPath(), new byte[1000]);
            // The canonical path is the key under which the shadow metadata and frame are
            // registered.
            String path = video.getCanonicalPath();
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "80");
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "60");
            // 1,500,000 microseconds is 1500 ms, half of the 3000 ms duration; the 80x60 bitmap
            // gives this send its 80x60 preview key.
            ShadowMediaMetadataRetriever.addFrame(path, 1500000L, Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888));
            composerButton(activity, IMAGE_PICKER).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Answering the second picker with the video file starts the user's second send.
            shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().setData(Uri.fromFile(video)));

            RecyclerView messages = activity.findViewById(R.id.thread_message_list);
            // The wait below needs this list to hold both sends, each marked sent.
            List<MediaSendRecord> sends = MediaSendModule.sendPipeline.store.forThread("ONE_TO_ONE:100002");
            // Six rows are the four stored messages plus the two picked files.
            waitFor(() -> messages.getChildCount() == 6 && sends.size() == 2 && sends.stream().allMatch(MediaSendRecord::isSent));
            List<Object> contents = new ArrayList<>();
            for (int i = 0; i < 6; i++) {
                // Holders are read at adapter positions 0 to 5; findViewHolderForAdapterPosition
                // returns null for an unbound position, and the content lookup then throws.
                contents.add(((ThreadViewMessagesAdapter.MessageRowHolder) messages.findViewHolderForAdapterPosition(i)).content);
            }
            // TreeMap sorts the keys as strings, comparing "1" before "6" before "8" before "9",
            // which gives the order asserted below.
            Map<String, ImageMessageHolder> previews = new TreeMap<>();
            for (Object content : contents) {
                if (content instanceof PreviewMessageViewHolder) {
                    ImageMessageHolder preview = ((PreviewMessageViewHolder) content).holder;
                    // Two previews of the same size would share a key, and one would be dropped;
                    // the four sizes here all differ.
                    previews.put(preview.imageView.getLayoutParams().width + "x" + preview.imageView.getLayoutParams().height, preview);
                    // Waits for each preview's image to become a BitmapDrawable before asserting
                    // it.
                    waitFor(() -> preview.imageView.getDrawable() instanceof BitmapDrawable);
                    assertTrue(preview.imageView.getDrawable() instanceof BitmapDrawable);
                }
            }
            // The keys in text order are m1 at 120x80, the sent photo at 64x48, the sent video at
            // 80x60 and m2 at 96x54.
            assertEquals("[120x80, 64x48, 80x60, 96x54]", previews.keySet().toString());
            // Both photos show no badge, while both videos, the stored one and the sent one, show
            // it.
            assertEquals(View.GONE, previews.get("120x80").badgeView.getVisibility());
            assertEquals(View.GONE, previews.get("64x48").badgeView.getVisibility());
            assertEquals(View.VISIBLE, previews.get("80x60").badgeView.getVisibility());
            assertEquals(View.VISIBLE, previews.get("96x54").badgeView.getVisibility());
            // Takes the first AudioMessageViewHolder among the contents; get() throws if none was
            // bound.
            AudioMessageViewHolder clip = (AudioMessageViewHolder) contents.stream().filter(AudioMessageViewHolder.class::isInstance).findFirst().get();
            // 4000 ms shows as minutes and seconds, 00:04.
            assertEquals("00:04", clip.binding.durationView.getText().toString());
            assertTrue(clip.binding.playButton.isShown());
            assertNotNull(clip.binding.playButton.getDrawable());
            // The link row's content is the binding itself rather than a holder, so it is filtered
            // by the binding class.
            TextView title = ((MessageContentXmaWithTextBinding) contents.stream()
                    .filter(MessageContentXmaWithTextBinding.class::isInstance).findFirst().get()).xmaBinding.xmaTitle;
            assertEquals("An example article", title.getText().toString());
            assertTrue(title.isShown());
            // A count above zero shows the picked files reached the upload server.
            assertTrue(upload.received() > 0);
        }
    }
}
