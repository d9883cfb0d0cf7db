/*
 * Opens story settings the way the media editor does, passing "composer" to show, and checks two
 * paths. In the first, a stored expired story leads the archive row to open StoryArchiveFragment
 * with exactly one entry. In the second, confirming Save leaves one row in story_settings and
 * disables the button. The work finishes after the clicks, so each check polls with waitFor
 * through archive(), which looks the fragment up by tag, or audienceRows(), which counts rows with
 * SQL, and then repeats the check as a plain assertion.
 */
package com.ralteria.mlite.story.setting;

import static com.ralteria.mlite.Screens.clickRow;
import static com.ralteria.mlite.Screens.find;
import static com.ralteria.mlite.Screens.launch;
import static com.ralteria.mlite.Screens.signIn;
import static com.ralteria.mlite.Screens.store;
import static com.ralteria.mlite.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.database.Cursor;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.mlite.DatabaseProvider;

import app.mlite.FragmentManagerFinder;
import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.coreui.view.MainActivity;
import com.ralteria.mlite.story.archive.StoryArchiveFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

/**
 * Story settings: the archive row opens the story archive, which lists the user's expired stories;
 * Save, once confirmed, stores the story audience and can't be pressed again.
 */
@RunWith(ProcessPerTest.class)
public class StorySettingsFragmentTest {
    @Test
    public void archiveRowOpensTheArchiveWithTheExpiredStory() {
        signIn();
        // is_expired 1 marks the story for the archive, and author_id 100001 is the same id the
        // seen-sheet test stores as the user's own contact.
        store("stories", "story_id", 31L, "author_id", 100001L, "created_timestamp_ms", 1000L, "is_expired", 1,
                "media_url", "file:///story31.jpg");
        MainActivity activity = launch();
        View content = activity.findViewById(android.R.id.content);
        // As the media editor's settings button opens it.
        StorySettingsFragment.show(FragmentManagerFinder.find(content), "composer");
        View screen = activity.getWindow().getDecorView();
        assertTrue(clickRow(screen, "Archive"));
        // The wait needs both the fragment and its adapter holding the single stored story; the
        // assertions below repeat these checks so a failure reports the actual values.
        waitFor(() -> archive(activity) != null && archive(activity).recyclerAdapter.getItemCount() == 1);
        StoryArchiveFragment archive = archive(activity);
        assertNotNull(archive);
        assertEquals(1, archive.recyclerAdapter.getItemCount());
        assertEquals(View.VISIBLE, archive.archiveView.getVisibility());
    }

    @Test
    public void saveAsksThenStoresTheAudience() {
        signIn();
        MainActivity activity = launch();
        StorySettingsFragment.show(FragmentManagerFinder.find(activity.findViewById(android.R.id.content)), "composer");
        View screen = activity.getWindow().getDecorView();
        // Save may not be in the view hierarchy at the moment the settings open.
        waitFor(() -> find(screen, "Save") != null);
        View save = find(screen, "Save");
        assertTrue(save.performClick());
        // Save only opens a confirmation dialog; pressing its positive button is what stores the
        // audience.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> audienceRows() == 1);
        assertEquals(1, audienceRows());
        // save still refers to the view found before the click, so this checks that the same
        // button is now disabled.
        assertFalse(save.isEnabled());
    }

    private static int audienceRows() {
        // COUNT(*) returns one row even on an empty table, so the fallback of 0 applies only if
        // the cursor comes back with no rows.
        try (Cursor c = DatabaseProvider.instance.getWritableDatabase().rawQuery("SELECT COUNT(*) FROM story_settings", null)) {
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }

    /**
     * Returns null until the archive has been added under this tag.
     */
    private static StoryArchiveFragment archive(MainActivity activity) {
        return (StoryArchiveFragment) activity.getSupportFragmentManager().findFragmentByTag("StoryArchiveFragment");
    }
}
