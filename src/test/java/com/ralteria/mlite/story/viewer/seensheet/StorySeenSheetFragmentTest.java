package com.ralteria.mlite.story.viewer.seensheet;

import static com.ralteria.mlite.Screens.find;
import static com.ralteria.mlite.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import app.mlite.AccountServiceProvider;
import app.mlite.AccountSwitchState;
import app.mlite.DatabaseProvider;
import app.mlite.FragmentManagerFinder;
import app.mlite.StoryViewerLauncher;
import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.coreui.view.MainActivity;
import com.ralteria.mlite.story.viewer.StoryViewerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The seen sheet: on the user's own story, the seen count opens the list of the people who saw it. */
@RunWith(ProcessPerTest.class)
public class StorySeenSheetFragmentTest {
    private static void storeContact(SQLiteDatabase db, String id, String name) {
        ContentValues contact = new ContentValues();
        contact.put("contact_user_id", id);
        contact.put("name", name);
        db.insertWithOnConflict("contact", null, contact, SQLiteDatabase.CONFLICT_REPLACE);
    }

    private static void storeViewer(SQLiteDatabase db, long viewerId, long seenMs) {
        ContentValues viewer = new ContentValues();
        viewer.put("story_id", 21L);
        viewer.put("viewer_id", viewerId);
        viewer.put("seen_timestamp_ms", seenMs);
        db.insert("story_viewers", null, viewer);
    }

    @Test
    public void seenCountOfYourOwnStoryOpensTheListOfItsViewers() {
        AccountServiceProvider.accountService.onLogin(new AccountSwitchState("100001", "token-1"), true, null);
        SQLiteDatabase db = DatabaseProvider.instance.getWritableDatabase();
        storeContact(db, "100001", "Me");
        storeContact(db, "200", "Carol");
        storeContact(db, "201", "Dave");
        ContentValues story = new ContentValues();
        story.put("story_id", 21L);
        story.put("author_id", 100001L);
        story.put("created_timestamp_ms", 1000L);
        story.put("media_id", 21L);
        story.put("media_type", 1);
        story.put("media_url", "file:///story21.jpg");
        db.insert("stories", null, story);
        storeViewer(db, 200L, 2000L);
        storeViewer(db, 201L, 3000L);
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        View screen = activity.getWindow().getDecorView();
        // As a tap on the user's own bucket in the stories row opens it.
        StoryViewerLauncher.openStoryViewer(100001L, "inbox_unit",
                FragmentManagerFinder.find(activity.findViewById(android.R.id.content)));
        waitFor(() -> find(screen, "Seen by 2") != null);
        StoryViewerFragment viewer = (StoryViewerFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("StoryViewerFragmentinbox_unit");
        assertNotNull(find(screen, "Seen by 2"));

        assertTrue(viewer.seenSheet.headerView.performClick());
        waitFor(() -> sheet(activity) != null && sheet(activity).getView() != null
                && sheet(activity).adapter.getItemCount() == 2);
        StorySeenSheetFragment sheet = sheet(activity);
        assertEquals(2, sheet.adapter.getItemCount());
        waitFor(() -> find(sheet.requireView(), "Carol") != null);
        assertNotNull(find(sheet.requireView(), "Dave"));
        assertNotNull(find(sheet.requireView(), "Carol"));
    }

    private static StorySeenSheetFragment sheet(MainActivity activity) {
        return (StorySeenSheetFragment) activity.getSupportFragmentManager().findFragmentByTag("StorySeenSheetFragment");
    }
}
