/*
 * Runs the composer's media picker through to sending. A content provider registered under the
 * "media" authority serves two stored photos, and the picker's grid shows both as cells. The test
 * selects both cells, opens the editor from the picker's edit button, adds text and sends from the
 * editor, then sends from the picker. Sent records are collected from the send pipeline's store
 * listeners. The messages table's preview URLs for the thread then show one plain file and one
 * edited file. The static photo list is the only state shared between the test and the provider,
 * which Robolectric creates itself.
 */
package com.ralteria.mlite.mediapicker.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.mlite.DatabaseProvider;
import app.mlite.FeatureGate;
import app.mlite.MediaEditorState;
import app.mlite.MediaItemHolder;
import app.mlite.MediaSendModule;
import app.mlite.MediaSendRecord;
import app.mlite.SharedPrefsProvider;
import com.facebook.fblibraries.upload.UploadServerStandIn;
import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.R;
import com.ralteria.mlite.Screens;
import com.ralteria.mlite.mediaedit.view.MediaEditorFragment;
import com.ralteria.mlite.threadview.view.ThreadViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** Two photos picked in the composer's media picker, one edited with text first, are both sent. */
@RunWith(ProcessPerTest.class)
public class MediaPickerSendTest {
    /** The media picker's entry type among the composer buttons (ComposerTypeController). */
    private static final int MEDIA_PICKER = 12;
    /**
     * Static so the provider instance, which Robolectric builds, can read the files the test
     * stored; it is filled before the provider is registered.
     */
    private static final List<File> photos = new ArrayList<>();

    /** The device's media store: the photos above, newest first; no videos. */
    public static final class DeviceMediaStore extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor's columns are exactly the caller's projection. Each row's values are
            // looked up by column name in a map, so a column the map lacks gets null.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Any URI whose path contains "video" gets an empty cursor.
            for (int i = 0; i < photos.size() && !uri.getPath().contains("video"); i++) {
                File photo = photos.get(i);
                // A null selection, or one not starting with "_id = ", returns every photo. "_id =
                // 2" returns only the second one, since ids are the 1-based list positions.
                if (selection == null || !selection.startsWith("_id = ") || selection.equals("_id = " + (i + 1))) {
                    // datetaken is 2000 minus the index, giving 2000 for the first photo and 1999
                    // for the second. Width and height are fixed at 64 by 48, the size of the
                    // stored photos.
                    Map<String, Object> row = Map.of("_id", i + 1L, "_data", photo.getPath(), "mime_type", "image/jpeg", "width", 64,
                            "height", 48, "datetaken", 2000L - i, "date_added", 0L, "title", photo.getName(), "orientation", 0,
                            "_display_name", photo.getName());
                    cursor.addRow(Arrays.stream(projection).map(row::get).toArray());
                }
            }
            return cursor;
        }

        /**
         * Only queries are answered; the writing methods do nothing and report nothing changed.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void twoPickedPhotosOneEditedAreBothSent() throws Exception {
        List<MediaSendRecord> sent = new CopyOnWriteArrayList<>();
        try (UploadServerStandIn upload = UploadServerStandIn.start(0).useAsServer()) {
            Screens.signIn();
            Screens.store("threads", "thread_key", "ONE_TO_ONE:100002");
            // The server's switches turn on the in-composer picker and editing picked media.
            SharedPrefsProvider.get("composer_feature_flags").edit().putBoolean("flag_55", true).apply();
            // Both switches are written before the thread screen opens.
            SharedPrefsProvider.get(FeatureGate.STORE).edit().putBoolean("56", true).apply();
            photos.add(Screens.storePhoto("beach.jpg", 64, 48, Color.BLUE));
            photos.add(Screens.storePhoto("forest.jpg", 64, 48, Color.GREEN));
            // Registers the provider only after both photos exist, and grants read access to
            // external storage.
            Robolectric.setupContentProvider(DeviceMediaStore.class, "media");
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
            MediaSendModule.sendPipeline.store.listeners.add(record -> sent.addAll(record.isSent() ? List.of(record) : List.of()));
            ThreadViewActivity activity = Screens.openThread("ONE_TO_ONE:100002", "Alice");
            Screens.composerButton(activity, MEDIA_PICKER).performClick();
            // A one-element array lets the lambda hand back the grid it found.
            RecyclerView[] grid = new RecyclerView[1];
            // Both cells are shown once their thumbnails were looked up.
            Screens.waitFor(() -> (grid[0] = activity.findViewById(R.id.media_picker_recycler_view)) != null && grid[0].getChildCount() == 2
                    && ((MediaItemHolder) grid[0].getChildViewHolder(grid[0].getChildAt(1))).info.item.thumbnailPath != null);
            // Taps both cells, then waits for a view with the text "2" to appear in the picker.
            grid[0].getChildAt(0).performClick();
            grid[0].getChildAt(1).performClick();
            View picker = grid[0].getRootView();
            Screens.waitFor(() -> Screens.find(picker, "2") != null);
            // The editor is used only after its fragment exists and its bitmap has loaded.
            Screens.find(picker, activity.getString(R.string.media_picker_edit)).performClick();
            MediaEditorFragment[] editor = new MediaEditorFragment[1];
            Screens.waitFor(() -> (editor[0] = (MediaEditorFragment) activity.getSupportFragmentManager()
                    .findFragmentByTag("MediaEditorFragment")) != null && editor[0].editorController.bitmap != null);
            // Switches to the text tool through the controller rather than its button.
            editor[0].editorController.setMode(MediaEditorState.MODE_TEXT);
            editor[0].editorController.textInput.setText("HELLO");
            // The editor's send comes first, then the picker's send, which sends both photos.
            Screens.find(editor[0].requireView(), activity.getString(R.string.media_editor_send)).performClick();
            Screens.find(picker, activity.getString(R.string.media_picker_send)).performClick();
            Screens.waitFor(() -> sent.size() == 2);
            // Each sent photo is a message of the conversation.
            List<String> files = new ArrayList<>();
            try (Cursor rows = DatabaseProvider.instance.getWritableDatabase().rawQuery(
                    "SELECT media_preview_url FROM messages WHERE thread_key = ?", new String[]{"ONE_TO_ONE:100002"})) {
                while (rows.moveToNext()) {
                    // Keeps only the last path segment, so a URL ending in /forest.jpg gives
                    // forest.jpg.
                    files.add(Uri.parse(rows.getString(0)).getLastPathSegment());
                }
            }
            assertEquals(files.toString(), 2, files.size());
            assertTrue(files.toString(), files.contains("forest.jpg"));
            // One file must be the unedited forest.jpg, and another's name must start with
            // edited_.
            assertTrue(files.toString(), files.stream().anyMatch(name -> name.startsWith("edited_")));
            assertTrue(upload.received() > 0);
        }
    }
}
