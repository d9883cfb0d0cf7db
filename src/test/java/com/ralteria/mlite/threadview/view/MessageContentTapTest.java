/*
 * Stores a photo, a voice clip and a link message, opens the thread and taps each one. Every row's
 * content object is kept in a map keyed by its class, so each tap target is found by type. This
 * relies on the three kinds having different content classes. The photo tap is checked through the
 * started intent, and a viewer built from that intent must show the full 300x180 file. The clip
 * tap is checked through the fragment's audio player state, and the link tap through an
 * ACTION_VIEW intent.
 */
package com.ralteria.mlite.threadview.view;

import static com.ralteria.mlite.Screens.openThread;
import static com.ralteria.mlite.Screens.signIn;
import static com.ralteria.mlite.Screens.store;
import static com.ralteria.mlite.Screens.storePhoto;
import static com.ralteria.mlite.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import app.mlite.AudioMessageViewHolder;
import app.mlite.MediaPlaybackState;
import app.mlite.MessageContentXmaWithTextBinding;
import app.mlite.PreviewMessageViewHolder;
import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.R;
import com.ralteria.mlite.mediaview.view.MediaViewActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** A tap on a photo opens it in the media viewer, one on a voice clip plays it, one on a link opens the link. */
@RunWith(ProcessPerTest.class)
public class MessageContentTapTest {

    @Test
    public void tapsOpenAPhotoPlayAVoiceClipAndOpenALink() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The photo and the voice clip as the engine stored them on the device when they came in.
        File photo = storePhoto("beach.png", 300, 180, Color.rgb(30, 120, 200));
        // An empty file is enough for the clip, because ShadowMediaPlayer takes its details from
        // the registered media info.
        File clip = new File(app.getFilesDir(), "hello.m4a");
        new FileOutputStream(clip).close();
        // MediaInfo(4000, 0) registers a 4000 ms duration with no preparation delay for the clip's
        // Uri, so the player can prepare and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.fromFile(clip)), new ShadowMediaPlayer.MediaInfo(4000, 0));
        signIn();
        store("threads", "thread_key", "ONE_TO_ONE:100002", "thread_name", "Alice");
        // The stored preview size of 150x90 differs from the file's 300x180; the viewer check
        // below expects the file's own size.
        store("messages", "message_id", "m1", "thread_key", "ONE_TO_ONE:100002", "timestamp_ms", 1000L, "sender_id", "100002",
                "media_preview_url", Uri.fromFile(photo).toString(), "media_preview_width", 150, "media_preview_height", 90);
        store("messages", "message_id", "m2", "thread_key", "ONE_TO_ONE:100002", "timestamp_ms", 2000L, "sender_id", "100002",
                "media_playable_url", Uri.fromFile(clip).toString(), "media_playable_duration_ms", 4000L);
        store("messages", "message_id", "m3", "thread_key", "ONE_TO_ONE:100002", "timestamp_ms", 3000L, "sender_id", "100002",
                "text", "An example article", "media_playable_url", "https://example.com/article", "displayed_content_types", "8");
        ThreadViewActivity activity = openThread("ONE_TO_ONE:100002", "Alice");
        RecyclerView messages = activity.findViewById(R.id.thread_message_list);
        // Three rows mean all three stored messages are bound.
        waitFor(() -> messages.getChildCount() == 3);
        Map<Class<?>, Object> contents = new HashMap<>();
        for (int i = 0; i < 3; i++) {
            Object content = ((ThreadViewMessagesAdapter.MessageRowHolder) messages.findViewHolderForAdapterPosition(i)).content;
            // A second row with the same content class would replace the first one in the map.
            contents.put(content.getClass(), content);
        }

        ((PreviewMessageViewHolder) contents.get(PreviewMessageViewHolder.class)).holder.imageView.performClick();
        // The download runs in the background; the viewer opens from the main thread after it.
        Intent[] opened = new Intent[1];
        // The array element lets the lambda keep the intent it found; getNextStartedActivity
        // consumes each intent it returns, so the found one is kept rather than fetched again.
        waitFor(() -> (opened[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(MediaViewActivity.class.getName(), opened[0].getComponent().getClassName());
        // The viewer is built and set up from the same intent to check what it shows.
        MediaViewActivity viewer = Robolectric.buildActivity(MediaViewActivity.class, opened[0]).setup().get();
        Bitmap shown = ((BitmapDrawable) viewer.imageView.getDrawable()).getBitmap();
        // 300 by 180 is the stored file's size, not the 150x90 preview size, so the viewer shows
        // the full picture.
        assertEquals(300, shown.getWidth());
        assertEquals(180, shown.getHeight());

        ((AudioMessageViewHolder) contents.get(AudioMessageViewHolder.class)).binding.root.performClick();
        // The thread view fragment is taken as the activity's first fragment.
        ThreadViewFragment fragment = (ThreadViewFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // playerState may be null, so it is checked before its player is read.
        waitFor(() -> fragment.audioState.player.playerState != null && fragment.audioState.player.playerState.player.isPlaying());
        MediaPlaybackState playing = fragment.audioState.player.playerState;
        // The playing Uri must be the clip's file Uri stored as m2's playable url.
        assertEquals(Uri.fromFile(clip), playing.uri);
        assertTrue(playing.player.isPlaying());

        ((MessageContentXmaWithTextBinding) contents.get(MessageContentXmaWithTextBinding.class)).layout.performClick();
        // The link intent is read straight after the click with no wait, and the viewer intent was
        // already consumed above, so this is the next started activity.
        Intent link = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // The intent's data must be the stored link url.
        assertEquals("https://example.com/article", link.getDataString());
    }
}
