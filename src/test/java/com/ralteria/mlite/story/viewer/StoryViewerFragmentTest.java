package com.ralteria.mlite.story.viewer;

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
import android.os.Looper;
import android.view.View;

import app.mlite.DatabaseProvider;
import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.coreui.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Stories: a person's stories open from the row above the inbox, and the viewer moves on to the next. */
@RunWith(ProcessPerTest.class)
public class StoryViewerFragmentTest {
    private static void storeStory(long storyId, long createdMs) {
        ContentValues story = new ContentValues();
        story.put("story_id", storyId);
        story.put("author_id", 200L);
        story.put("created_timestamp_ms", createdMs);
        story.put("media_id", storyId);
        story.put("media_type", 1);
        story.put("media_url", "file:///story" + storyId + ".jpg");
        DatabaseProvider.instance.getWritableDatabase().insert("stories", null, story);
    }

    @Test
    public void tappingAPersonInTheStoriesRowOpensTheirStoriesAndTheViewerMovesToTheNext() {
        signIn();
        store("contact", "contact_user_id", "200", "name", "Carol");
        storeStory(11L, 1000L);
        storeStory(12L, 2000L);
        MainActivity activity = launch();
        View screen = activity.getWindow().getDecorView();
        waitFor(() -> find(screen, "Carol") != null);
        View person = find(screen, "Carol");
        while (!(person.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            person = (View) person.getParent();
        }
        assertTrue(person.performClick());
        waitFor(() -> viewer(activity) != null && viewer(activity).controller != null
                && viewer(activity).controller.adapter.getCount() == 2);
        StoryViewerFragment viewer = viewer(activity);
        assertNotNull(viewer);
        assertEquals(2, viewer.controller.adapter.getCount());
        assertEquals(0, viewer.controller.pager.getCurrentItem());
        assertEquals("file:///story11.jpg", viewer.controller.adapter.getItem(0).getMediaUri().toString());

        // The first story ends: the viewer moves on to the second.
        viewer.host.autoExitListener.onAutoExit();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, viewer.controller.pager.getCurrentItem());
        assertEquals("file:///story12.jpg", viewer.controller.adapter.getItem(1).getMediaUri().toString());
    }

    private static StoryViewerFragment viewer(MainActivity activity) {
        return (StoryViewerFragment) activity.getSupportFragmentManager().findFragmentByTag("StoryViewerFragmentinbox_unit");
    }
}
