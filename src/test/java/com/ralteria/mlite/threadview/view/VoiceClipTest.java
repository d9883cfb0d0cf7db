/*
 * Opens the seeded conversation, grants the record-audio permission and taps the composer's voice
 * button to show the recorder. The record button is then pressed and released two seconds apart on
 * the main looper's clock. No sound is produced, so the clip's duration is registered with the
 * metadata retriever shadow under the file path the session chose. The test expects one send
 * record for the thread on path mic with an .m4a file, and a new row showing 00:02.
 */
package com.ralteria.mlite.threadview.view;

import static com.ralteria.mlite.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mlite.AudioMessageViewHolder;
import app.mlite.MediaSendModule;
import app.mlite.MediaSendRecord;
import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.R;
import com.ralteria.mlite.audiorecorder.plugins.core.composerbutton.AudioRecorderFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.time.Duration;
import java.util.List;

/**
 * The composer's voice button opens the recorder; a clip held for two seconds is sent into the
 * conversation, where it shows its length.
 */
@RunWith(ProcessPerTest.class)
public class VoiceClipTest {
    /**
     * Key of the voice button in the composer bar's buttonsByType map.
     */
    private static final int AUDIO_RECORDER = 2;

    @Test
    public void heldRecordButtonSendsAVoiceClip() {
        Conversation.seed();
        ThreadViewActivity activity = Conversation.open();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Takes the first fragment of the thread screen as the ThreadViewFragment.
        ThreadViewFragment fragment = (ThreadViewFragment) activity.getSupportFragmentManager().getFragments().get(0);
        View voice = (View) fragment.composerTypes.host.composerTypes.inlineComposerState.selectionState
                .composerBar.buttonsByType.get(Integer.valueOf(AUDIO_RECORDER));
        assertNotNull(voice);
        voice.performClick();
        waitFor(() -> activity.findViewById(R.id.audio_record_button) != null);
        View record = activity.findViewById(R.id.audio_record_button);

        long down = SystemClock.uptimeMillis();
        // The session and its file path are read only after the down event has started the
        // recording.
        record.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // The recorder writes no sound here: the clip's file says how long it is, as a recorded one would.
        String clip = ((AudioRecorderFragment) FragmentManager.findFragment(record)).controller.sessionHolder.session.filePath;
        // Registered before the release, under the URI string of the session's file, as a 2000 ms
        // duration.
        ShadowMediaMetadataRetriever.addMetadata(Uri.fromFile(new File(clip)).toString(), MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        // Moves the main looper clock forward two seconds, so the hold lasts as long as the
        // duration given to the file.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The up event reuses the press's down time, so the two events form one two-second
        // gesture.
        record.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));

        waitFor(() -> !MediaSendModule.sendPipeline.store.forThread("ONE_TO_ONE:100002").isEmpty());
        List<MediaSendRecord> sent = MediaSendModule.sendPipeline.store.forThread("ONE_TO_ONE:100002");
        assertEquals(1, sent.size());
        assertEquals("mic", sent.get(0).request.path);
        assertTrue(sent.get(0).request.metadata.path.endsWith(".m4a"));
        RecyclerView messages = activity.findViewById(R.id.thread_message_list);
        // The list must grow to two rows; the clip is the newest, at position 0.
        waitFor(() -> messages.getChildCount() == 2);
        AudioMessageViewHolder shown = (AudioMessageViewHolder) ((ThreadViewMessagesAdapter.MessageRowHolder)
                messages.findViewHolderForAdapterPosition(0)).content;
        // The 2000 ms duration is shown as minutes and seconds, 00:02.
        assertEquals("00:02", shown.binding.durationView.getText().toString());
    }
}
