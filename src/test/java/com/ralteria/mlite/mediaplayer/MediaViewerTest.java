/*
 * Opens received media in MediaViewActivity the way a finished download does. openInViewer builds
 * the viewer's parameters from a file, calls launch, takes the Intent Robolectric recorded as
 * started, builds the activity from it and drains the main looper. The photo test writes a solid
 * colour PNG and compares the bitmap shown. The video test registers media info with
 * ShadowMediaPlayer for an empty file, then toggles playback with taps. setUp sets the shared
 * application field before each test.
 */
package com.ralteria.mlite.mediaplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;

import app.mlite.AppContextProvider;
import app.mlite.MediaViewerParams;

import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.common.threadkey.ThreadKey;
import com.ralteria.mlite.mediaview.view.MediaViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;

/** A received photo opens full screen in the viewer; a received video plays there, and a tap pauses it. */
@RunWith(ProcessPerTest.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaViewerTest {
    private Application app;

    @Before
    public void setUp() {
        this.app = RuntimeEnvironment.getApplication();
        // Sets the static application field to this test's application before any viewer is built.
        AppContextProvider.application = this.app;
    }

    /** Opens the viewer on the downloaded file as the download's callback does, and starts the screen it asks for. */
    private MediaViewActivity openInViewer(File file, String mimeType) {
        // The Uri, name, path and mime type come from the file, and the media type is derived from
        // the file name by getMediaType; the remaining arguments are fixed.
        MediaViewerParams params = new MediaViewerParams("mid.1", new ThreadKey("ONE_TO_ONE:100002"),
                Uri.fromFile(file), file.getName(), file.getPath(), null, false, null, mimeType, null, null,
                MediaViewerParams.getMediaType(file.getName()), 1, false);
        MediaViewActivity.launch(this.app, params, false, null, null);
        // launch only records a start, so the activity is built from that recorded Intent to
        // receive its extras.
        Intent started = shadowOf(this.app).getNextStartedActivity();
        assertNotNull("viewer not started", started);
        MediaViewActivity viewer = Robolectric.buildActivity(MediaViewActivity.class, started).setup().get();
        // Runs the work the viewer posted while starting.
        shadowOf(Looper.getMainLooper()).idle();
        return viewer;
    }

    @Test
    public void receivedPhotoIsShownInTheViewer() throws Exception {
        // A 320x200 bitmap filled with one colour. PNG is lossless, so every pixel decodes back
        // exactly and (10, 10) stands for all of them.
        Bitmap photo = Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(200, 40, 40));
        File file = new File(this.app.getFilesDir(), "received.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MediaViewActivity viewer = openInViewer(file, "image/png");

        Bitmap shown = ((BitmapDrawable) viewer.imageView.getDrawable()).getBitmap();
        assertEquals(320, shown.getWidth());
        assertEquals(200, shown.getHeight());
        assertEquals(Color.rgb(200, 40, 40), shown.getPixel(10, 10));
    }

    @Test
    public void receivedVideoPlaysAndATapPausesIt() throws Exception {
        File file = new File(this.app.getFilesDir(), "received.mp4");
        // The file is empty; the media info registered for its Uri gives the player a 4000 ms
        // duration and no preparation delay.
        new FileOutputStream(file).close();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(this.app, Uri.fromFile(file)),
                new ShadowMediaPlayer.MediaInfo(4000, 0));
        MediaViewActivity viewer = openInViewer(file, "video/mp4");

        assertTrue("not playing", viewer.playerController.playerState.player.isPlaying());
        // The first tap pauses and the second resumes.
        viewer.surfaceView.performClick();
        assertFalse(viewer.playerController.playerState.player.isPlaying());
        viewer.surfaceView.performClick();
        assertTrue(viewer.playerController.playerState.player.isPlaying());
    }
}
