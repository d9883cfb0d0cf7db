/*
 * Sets up the user's own story 21 with two stored viewers and opens the story viewer the way a tap
 * on one's own bucket does, through StoryViewerLauncher with the inbox_unit entry point. It checks
 * that the header reads "Seen by 2", and that clicking the seen sheet's header opens
 * StorySeenSheetFragment listing both viewers by their contact names. It then checks that the
 * menu's Save photo writes the story to a file named after its own id. storeContact and
 * storeViewer write directly through the shared database handle, and every viewer row they write
 * belongs to story 21.
 */
package com.ralteria.mlite.story.viewer.seensheet;

import static com.ralteria.mlite.Screens.find;
import static com.ralteria.mlite.Screens.launch;
import static com.ralteria.mlite.Screens.signIn;
import static com.ralteria.mlite.Screens.store;
import static com.ralteria.mlite.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.view.View;

import app.mlite.DatabaseProvider;
import app.mlite.ExternalStorage;
import app.mlite.FragmentManagerFinder;
import app.mlite.StoryViewerLauncher;
import com.facebook.mig.lite.bottomsheet.menu.MigBottomSheetMenu;
import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.R;
import com.ralteria.mlite.coreui.view.MainActivity;
import com.ralteria.mlite.story.viewer.StoryViewerFragment;

import java.io.ByteArrayInputStream;
import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The seen sheet: on the user's own story, the seen count opens the list of the people who saw it. */
@RunWith(ProcessPerTest.class)
public class StorySeenSheetFragmentTest {
    /**
     * With CONFLICT_REPLACE, a second call with the same contact_user_id replaces the earlier row
     * instead of failing the insert.
     */
    private static void storeContact(SQLiteDatabase db, String id, String name) {
        ContentValues contact = new ContentValues();
        contact.put("contact_user_id", id);
        contact.put("name", name);
        db.insertWithOnConflict("contact", null, contact, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * The story id is fixed at 21, the single story this test stores.
     */
    private static void storeViewer(SQLiteDatabase db, long viewerId, long seenMs) {
        ContentValues viewer = new ContentValues();
        viewer.put("story_id", 21L);
        viewer.put("viewer_id", viewerId);
        viewer.put("seen_timestamp_ms", seenMs);
        db.insert("story_viewers", null, viewer);
    }

    @Test
    public void seenCountOfYourOwnStoryOpensTheListOfItsViewers() {
        signIn();
        SQLiteDatabase db = DatabaseProvider.instance.getWritableDatabase();
        // Contact 100001 is the author of story 21 and the id passed to openStoryViewer below.
        storeContact(db, "100001", "Me");
        storeContact(db, "200", "Carol");
        storeContact(db, "201", "Dave");
        store("stories", "story_id", 21L, "author_id", 100001L, "created_timestamp_ms", 1000L, "media_id", 21L,
                "media_type", 1, "media_url", "file:///story21.jpg");
        // Viewers 200 and 201 saw the story at 2000 and 3000 ms, after its creation at 1000 ms;
        // these two rows make up the "Seen by 2" count.
        storeViewer(db, 200L, 2000L);
        storeViewer(db, 201L, 3000L);
        MainActivity activity = launch();
        View screen = activity.getWindow().getDecorView();
        // As a tap on the user's own bucket in the stories row opens it.
        StoryViewerLauncher.openStoryViewer(100001L, "inbox_unit",
                FragmentManagerFinder.find(activity.findViewById(android.R.id.content)));
        // The header text appears only after the viewer has loaded the viewer rows, so it is
        // polled.
        waitFor(() -> find(screen, "Seen by 2") != null);
        StoryViewerFragment viewer = (StoryViewerFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("StoryViewerFragmentinbox_unit");
        assertNotNull(find(screen, "Seen by 2"));

        // Clicking the seen sheet's header view is what opens StorySeenSheetFragment.
        assertTrue(viewer.seenSheet.headerView.performClick());
        // The wait needs the fragment, its view and both viewer rows in its adapter before the
        // names are searched.
        waitFor(() -> sheet(activity) != null && sheet(activity).getView() != null
                && sheet(activity).adapter.getItemCount() == 2);
        StorySeenSheetFragment sheet = sheet(activity);
        assertEquals(2, sheet.adapter.getItemCount());
        // Carol's row is awaited once; after that, Dave's row is checked without waiting.
        waitFor(() -> find(sheet.requireView(), "Carol") != null);
        assertNotNull(find(sheet.requireView(), "Dave"));
        assertNotNull(find(sheet.requireView(), "Carol"));

        // The menu's "Save photo" saves the user's own story under its own id.
        byte[] photo = {1, 2, 3};
        // Serves three known bytes for this story's URI, so the saved file's size is predictable.
        shadowOf(activity.getContentResolver())
                .registerInputStream(Uri.parse("file:///story21.jpg"), new ByteArrayInputStream(photo));
        assertTrue(viewer.requireView().findViewById(R.id.story_viewer_menu_button).performClick());
        MigBottomSheetMenu menu = viewer.state.bottomSheet;
        waitFor(() -> menu.contentView != null && find(menu.contentView, "Save photo") != null);
        View save = find(menu.contentView, "Save photo");
        // Climbs from the label to the first ancestor with a click listener, the same way
        // StoryViewerMenuTest does.
        while (!save.hasOnClickListeners()) {
            save = (View) save.getParent();
        }
        assertTrue(save.performClick());
        File saved = new File(ExternalStorage.saveDirectory, "STORY_21.jpeg");
        // File.length() stays 0 until the file exists, so this waits for all three bytes.
        waitFor(() -> saved.length() == photo.length);
        // Only the size is compared here; the message names the file if the sizes differ.
        assertEquals("bytes saved in " + saved.getName(), photo.length, saved.length());
    }

    /**
     * Returns null until the sheet has been added under this tag.
     */
    private static StorySeenSheetFragment sheet(MainActivity activity) {
        return (StorySeenSheetFragment) activity.getSupportFragmentManager().findFragmentByTag("StorySeenSheetFragment");
    }
}
