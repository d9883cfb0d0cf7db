/*
 * Drives the media editor's tools end to end, each test in its own process. openEditorWithTool
 * opens a solid blue 240x160 photo over a one-to-one conversation, clicks a tool button by its
 * text and checks the editor's mode. The tests then send real touch, click or key events. drag
 * feeds a down, move, up sequence and drains the main looper so the handlers' work is done before
 * any assertion. shown maps the bitmap's bounds into view coordinates so touches land on the photo
 * however it is scaled, and assertions read the controller's bitmap, mode and edited flag.
 */
package com.ralteria.mlite.mediaedit.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.mlite.CropToolLayer;
import app.mlite.FragmentManagerFinder;
import app.mlite.MediaEditorController;
import app.mlite.MediaEditorLauncher;
import app.mlite.MediaEditorState;
import app.mlite.MediaItem;
import app.mlite.MediaSendModule;
import app.mlite.MediaSendRecord;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import com.facebook.fblibraries.upload.UploadServerStandIn;
import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.Screens;
import com.ralteria.mlite.common.threadkey.ThreadKey;
import com.ralteria.mlite.threadview.view.ThreadViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The media editor's brush paints onto the photo and its crop tool cuts the photo to the dragged frame. */
@RunWith(ProcessPerTest.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaEditorToolsTest {
    /**
     * Opens a blue 240x160 photo of the device in the editor over a conversation, as the picker's
     * edit button does, and picks the tool (its button's text) that puts the editor in mode.
     */
    private static MediaEditorController openEditorWithTool(String tool, int mode) throws Exception {
        // Signs in and stores the thread row first, then opens that thread's screen; the editor is
        // launched into the fragment controller found from that activity's content view.
        Screens.signIn();
        Screens.store("threads", "thread_key", "ONE_TO_ONE:100002");
        ThreadViewActivity activity = Screens.openThread("ONE_TO_ONE:100002", "Alice");
        File photo = Screens.storePhoto("lake.png", 240, 160, Color.BLUE);
        // The width and height passed match the stored photo, 240 by 160, and the thumbnail points
        // at the same file.
        MediaItem item = new MediaItem(1, photo.getPath(), "image/png", 240, 160, 0, 0);
        item.thumbnailPath = photo.getPath();
        MediaEditorLauncher.launchEditor(FragmentManagerFinder.findController(activity.findViewById(android.R.id.content)),
                new ThreadKey("ONE_TO_ONE:100002"), 5, "ThreadViewFragment", item);
        // Advances the main looper 100 ms so the launch's posted work runs before the fragment is
        // looked up by its tag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        MediaEditorController editor = ((MediaEditorFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("MediaEditorFragment")).editorController;
        // Finds the tool button by its text, then idles again so the click's effect is applied
        // before the mode is compared.
        Screens.find(editor.editorView, tool).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(mode, editor.state.mode);
        return editor;
    }

    /** Drags a finger over the view from (x0, y0) to (x1, y1), in the view's coordinates. */
    private static void drag(View view, float x0, float y0, float x1, float y1) {
        // All three events share one down time, with event times 0, 10 and 20 ms after it. The
        // move sits halfway, so a drag from (10, 50) to (110, 50) passes (60, 50).
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x0, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, x1, y1, 0));
        // Runs whatever the touch handling posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Where the photo lies on screen in the editor. */
    private static RectF shown(MediaEditorController editor) {
        // Starts from the bitmap's own pixel bounds and maps them through the image matrix. If the
        // matrix scaled by 2 and moved by (40, 100), (0, 0, 240, 160) would become (40, 100, 520,
        // 420).
        RectF rect = new RectF(0, 0, editor.bitmap.getWidth(), editor.bitmap.getHeight());
        editor.imageView.getImageMatrix().mapRect(rect);
        return rect;
    }

    @Test
    public void brushStrokeInRedIsPaintedIntoThePhoto() throws Exception {
        MediaEditorController editor = openEditorWithTool("Brush", MediaEditorState.MODE_BRUSH);
        ((ViewGroup) editor.brushLayer.controlLayout).getChildAt(2).performClick();
        RectF photo = shown(editor);
        // The stroke runs along the vertical centre, 2 pixels in from each side. It crosses the
        // middle pixel (120, 80) and stays clear of the corner pixel (2, 2).
        drag(editor.brushLayer.view, photo.left + 2, photo.centerY(), photo.right - 2, photo.centerY());

        // Leaving the brush (back) paints the stroke into the photo.
        editor.setMode(MediaEditorState.MODE_NONE);
        assertTrue(editor.edited);
        // (120, 80) is the centre of the 240x160 photo. Red above 200 and blue below 60 allow for
        // blending at the stroke's edge, and the hex string is the failure message.
        int middle = editor.bitmap.getPixel(120, 80);
        assertTrue(Integer.toHexString(middle), Color.red(middle) > 200 && Color.blue(middle) < 60);
        // The corner must still be exactly blue, so the stroke changed only the pixels it crossed.
        int corner = editor.bitmap.getPixel(2, 2);
        assertEquals(Color.BLUE, corner);
    }

    @Test
    public void cropToolCutsThePhotoToTheDraggedFrame() throws Exception {
        MediaEditorController editor = openEditorWithTool("Crop", MediaEditorState.MODE_CROP);
        CropToolLayer crop = (CropToolLayer) editor.cropLayer;
        // The crop view's second child is the frame the drags are sent to.
        View frame = ((ViewGroup) crop.view).getChildAt(1);
        RectF photo = shown(editor);
        // The left edge goes to the middle, the bottom edge up to the middle.
        drag(frame, photo.left, photo.centerY() / 2 + photo.top / 2, photo.centerX(), photo.centerY() / 2 + photo.top / 2);
        // Drags the bottom edge up to the vertical centre, at three quarters of the width. On the
        // same layout this is (180, 160) to (180, 80).
        drag(frame, photo.centerX() + photo.width() / 4, photo.bottom, photo.centerX() + photo.width() / 4, photo.centerY());

        // The controls' trailing action button confirms the crop and returns the editor to no
        // mode.
        crop.controlLayout.findViewById(com.ralteria.mlite.R.id.editing_picker_trailing_action_image).performClick();
        assertEquals(MediaEditorState.MODE_NONE, editor.state.mode);
        // The frame that remains is the top right quarter, 120 by 80 pixels. A delta of 3 allows
        // for rounding when screen positions map back to bitmap pixels.
        assertEquals(120, editor.bitmap.getWidth(), 3);
        assertEquals(80, editor.bitmap.getHeight(), 3);
        assertTrue(editor.edited);
        assertEquals(View.GONE, crop.view.getVisibility());
    }

    @Test
    public void backWhileTypingClosesTheTextToolNotTheEditor() throws Exception {
        MediaEditorController editor = openEditorWithTool("Aa", MediaEditorState.MODE_TEXT);
        editor.textInput.setText("HELLO");
        // The keyboard's back reaches the focused text box before the input method.
        View window = editor.editorView.getRootView();
        window.dispatchKeyEventPreIme(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        window.dispatchKeyEventPreIme(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(MediaEditorState.MODE_NONE, editor.state.mode);
        assertEquals(View.GONE, editor.textInput.getVisibility());
        assertTrue("text not written onto the photo", editor.edited);
        // The editor view must still be attached, so back closed only the text tool.
        assertTrue(editor.editorView.isAttachedToWindow());
    }

    @Test
    public void redCentredTextIsWrittenOntoThePhotoThatIsUploaded() throws Exception {
        // The server is closed by the try block. Only records reporting isSent are kept, and the
        // list is thread-safe, so the listener may add to it on any thread while waitFor reads it.
        try (UploadServerStandIn upload = UploadServerStandIn.start(0).useAsServer()) {
            List<MediaSendRecord> sent = new CopyOnWriteArrayList<>();
            MediaSendModule.sendPipeline.store.listeners.add(record -> sent.addAll(record.isSent() ? List.of(record) : List.of()));
            MediaEditorController editor = openEditorWithTool("Aa", MediaEditorState.MODE_TEXT);
            assertEquals(View.VISIBLE, editor.textStyles.getVisibility());
            // The red swatch (the eighth colour); the text stays centred.
            editor.textStyles.colorList.measure(0, 0);
            editor.textStyles.colorList.layout(0, 0, 2000, 200);
            editor.textStyles.colorList.getChildAt(7).performClick();
            assertEquals(Gravity.CENTER_HORIZONTAL, editor.textStyles.getAlignment());
            assertEquals(0xFFFA3C4C, editor.textStyles.getTextColor());
            editor.textInput.setText("MMMM");
            Screens.find(editor.editorView, "Send").performClick();
            // Waits until exactly one sent record has arrived.
            Screens.waitFor(() -> sent.size() == 1);

            File uploaded = new File(sent.get(0).uploadPath);
            // The server received as many bytes as the uploaded file holds, so the whole file went
            // up.
            assertEquals(uploaded.length(), upload.received());
            Bitmap photo = BitmapFactory.decodeFile(uploaded.getPath());
            // Scans the middle row. A red pixel adds 1 on the left half and 1000 on the right. Red
            // above 150 with green below 100 excludes both white and the blue background, so 5
            // left and 7 right give 7005: 7005 % 1000 is 5 and 7005 / 1000 is 7.
            int red = 0;
            for (int x = 0; x < photo.getWidth(); x++) {
                int pixel = photo.getPixel(x, photo.getHeight() / 2);
                red += Color.red(pixel) > 150 && Color.green(pixel) < 100 ? (x < photo.getWidth() / 2 ? 1 : 1000) : 0;
            }
            // Red (not white) text on both halves of the middle line.
            assertTrue(Integer.toString(red), red % 1000 > 3 && red / 1000 > 3);
        }
    }
}
