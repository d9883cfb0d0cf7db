/*
 * Hosts the media editor fragment in a bare FragmentActivity, gives it a PNG written to the files
 * folder, and drives it through buttons found by their label text. Native graphics mode makes
 * bitmaps really draw and decode, so the save test can read pixels of the saved JPEG. The size
 * must match the source, a corner must keep the source blue, and a row through the middle must
 * contain near-white text pixels. setUp fills the app's static context holder before any fragment
 * is opened. A second test checks that back in text mode is consumed and leaves text mode.
 */
package com.ralteria.mlite.mediaedit.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.mlite.AppContextProvider;
import app.mlite.ExternalStorage;
import app.mlite.MediaEditorArgs;
import app.mlite.MediaEditorState;

import com.ralteria.mlite.R;
import com.ralteria.mlite.ProcessPerTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/** The media editor writes text onto a photo and saves it to the gallery as a JPEG. */
@RunWith(ProcessPerTest.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaEditorFragmentTest {
    private Application app;

    @Before
    public void setUp() {
        this.app = RuntimeEnvironment.getApplication();
        // Set before any fragment is opened, so the shared holder refers to this test's
        // application.
        AppContextProvider.application = this.app;
    }

    private File photo() throws Exception {
        // A 240 by 160 image gives a middle row at y 80 and leaves room for the x 40 to 200 band
        // that the save test scans.
        Bitmap bitmap = Bitmap.createBitmap(240, 160, Bitmap.Config.ARGB_8888);
        // One solid colour with red 20, green 60 and blue 160. Any pixel whose red and green later
        // exceed 200 must therefore come from the drawn text.
        bitmap.eraseColor(Color.rgb(20, 60, 160));
        File file = new File(this.app.getFilesDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG at quality 100 is lossless, so the editor loads exactly this colour.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static TextView button(View root, CharSequence text) {
        // The label is compared as a String, so the match works whatever CharSequence the view
        // holds. The search is depth-first, returns the first match, and returns null when there
        // is none.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = button(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private MediaEditorFragment open(File photo) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Bundle extras = new Bundle();
        // The photo goes in as a file URI string, together with media type 1.
        extras.putString("PARAM_MEDIA_URI", Uri.fromFile(photo).toString());
        extras.putInt("PARAM_MEDIA_TYPE", 1);
        MediaEditorFragment fragment = MediaEditorFragment.newInstance(new MediaEditorArgs(extras));
        // commitNow adds the fragment synchronously, so its view exists when this method returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void textWrittenOntoPhotoIsSavedToTheGallery() throws Exception {
        // The save writes to external storage, so the write permission is granted first.
        shadowOf(this.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MediaEditorFragment fragment = open(photo());
        View root = fragment.requireView();
        // The bitmap must already be loaded once the fragment is attached, or there is nothing for
        // the text to be drawn on.
        assertNotNull("photo not loaded", fragment.editorController.bitmap);

        button(root, this.app.getString(R.string.media_editor_text_tool)).performClick();
        assertEquals(MediaEditorState.MODE_TEXT, fragment.editorController.state.mode);
        fragment.editorController.textInput.setText("HELLO");
        button(root, this.app.getString(R.string.media_editor_save)).performClick();
        // Idling the main looper lets the save and its toast run before the save folder is read.
        ShadowLooper.idleMainLooper();

        // Only names ending in .jpeg count, and exactly one is expected, so a second file fails
        // the check.
        File[] saved = ExternalStorage.saveDirectory.listFiles((dir, name) -> name.endsWith(".jpeg"));
        assertNotNull(saved);
        assertEquals(1, saved.length);
        byte[] jpeg = java.nio.file.Files.readAllBytes(saved[0].toPath());
        Bitmap result = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals(240, result.getWidth());
        assertEquals(160, result.getHeight());
        // The corner keeps the photo's blue; white text now lies across the middle.
        assertTrue(Color.blue(result.getPixel(2, 2)) > 120 && Color.red(result.getPixel(2, 2)) < 80);
        int whiteish = 0;
        // Scans 160 pixels of row 80. More than 5 with red and green above 200 shows text crosses
        // the middle, since the background's red and green are 20 and 60.
        for (int x = 40; x < 200; x++) {
            int pixel = result.getPixel(x, 80);
            if (Color.red(pixel) > 200 && Color.green(pixel) > 200) {
                whiteish++;
            }
        }
        assertTrue("no text drawn across the middle", whiteish > 5);
        assertEquals(this.app.getString(R.string.media_editor_saved), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // After saving, the editor must be back in no mode.
        assertEquals(MediaEditorState.MODE_NONE, fragment.editorController.state.mode);
    }

    @Test
    public void backInTextModeLeavesTextModeAndIsConsumed() throws Exception {
        MediaEditorFragment fragment = open(photo());
        fragment.editorController.setMode(MediaEditorState.MODE_TEXT);
        // true means the fragment consumed back. Afterwards the mode only has to differ from text
        // mode.
        assertTrue(fragment.onBackPressed());
        assertNotEquals(MediaEditorState.MODE_TEXT, fragment.editorController.state.mode);
    }
}
