/*
 * Opens a contact's stories from the stories row above the inbox and checks playback order, the
 * header, typed replies and quick reactions. storeStory writes raw rows into the stories table.
 * openCarolsStories seeds the user, contact 200 and two of that contact's stories, taps the row
 * and waits until the viewer's pager adapter holds both. openCarolsStories is package-visible so
 * StoryViewerMenuTest starts from the same state. replies counts messages in the one-to-one thread
 * keyed by Carol's id, which is where both tests expect a reply or reaction to land.
 */
package com.ralteria.mlite.story.viewer;

import static com.ralteria.mlite.Screens.clickRow;
import static com.ralteria.mlite.Screens.find;
import static com.ralteria.mlite.Screens.launch;
import static com.ralteria.mlite.Screens.signIn;
import static com.ralteria.mlite.Screens.store;
import static com.ralteria.mlite.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.mlite.DatabaseProvider;
import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.R;
import com.ralteria.mlite.coreui.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Stories: a person's stories open from the row above the inbox; the viewer moves on to the next, and closes after the last. */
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
        // SQLiteDatabase.insert returns -1 on failure rather than throwing, so a rejected row
        // would only show up later as a wrong adapter count.
        DatabaseProvider.instance.getWritableDatabase().insert("stories", null, story);
    }

    /** Starts the app with two stories of Carol's stored and opens them from the stories row. */
    static StoryViewerFragment openCarolsStories() {
        signIn();
        store("contact", "contact_user_id", "200", "name", "Carol");
        // Story 11 is created at 1000 ms and story 12 at 2000 ms, and the test expects story 11 on
        // page 0, so the viewer must order stories oldest first.
        storeStory(11L, 1000L);
        storeStory(12L, 2000L);
        MainActivity activity = launch();
        View screen = activity.getWindow().getDecorView();
        assertTrue(clickRow(screen, "Carol"));
        // controller is null until the viewer sets it up, so it is checked before the adapter
        // count is read.
        waitFor(() -> viewer(activity) != null && viewer(activity).controller != null
                && viewer(activity).controller.adapter.getCount() == 2);
        StoryViewerFragment viewer = viewer(activity);
        assertNotNull(viewer);
        return viewer;
    }

    @Test
    public void tappingAPersonInTheStoriesRowOpensTheirStoriesAndTheViewerMovesToTheNextThenCloses() {
        StoryViewerFragment viewer = openCarolsStories();
        assertEquals(2, viewer.controller.adapter.getCount());
        assertEquals(0, viewer.controller.pager.getCurrentItem());
        assertEquals("file:///story11.jpg", viewer.controller.adapter.getItem(0).getMediaUri().toString());

        // The first story ends: the viewer moves on to the second.
        viewer.host.autoExitListener.onAutoExit();
        // Runs the work posted to the main thread, so the pager has moved before its position is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, viewer.controller.pager.getCurrentItem());
        assertEquals("file:///story12.jpg", viewer.controller.adapter.getItem(1).getMediaUri().toString());

        // The last story ends: the viewer closes.
        viewer.host.autoExitListener.onAutoExit();
        shadowOf(Looper.getMainLooper()).idle();
        // isAdded() being false means the viewer fragment was removed after the last story ended.
        assertFalse(viewer.isAdded());
    }

    @Test
    public void theHeaderNamesTheAuthorAndRepliesAndReactionsGoIntoTheAuthorsConversation() {
        StoryViewerFragment viewer = openCarolsStories();
        View screen = viewer.requireView();
        // The header names the author.
        waitFor(() -> "Carol".contentEquals(viewer.state.nameView.getText()));
        assertEquals("Carol", viewer.state.nameView.getText().toString());
        // Tapping the reply preview bar is what opens the collapsed reply editor checked on the
        // next line.
        assertTrue(screen.findViewById(R.id.story_viewer_reply_preview_bar).performClick());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.story_viewer_reply_collapsed_view).getVisibility());
        ((TextView) screen.findViewById(R.id.story_viewer_input_text)).setText("Nice view!");
        View send = screen.findViewById(R.id.story_viewer_send_reply_button);
        // With text in the input, the send button must be enabled, or the click below would do
        // nothing.
        assertTrue(send.isEnabled());
        assertTrue(send.performClick());
        waitFor(() -> replies("Nice view!") == 1);
        assertEquals(1, replies("Nice view!"));
        // The editor closes, emptied.
        assertEquals(View.GONE, screen.findViewById(R.id.story_viewer_reply_collapsed_view).getVisibility());
        assertEquals("", ((TextView) screen.findViewById(R.id.story_viewer_input_text)).getText().toString());

        // A quick reaction (the first is a heart) goes the same way.
        assertTrue(((ViewGroup) screen.findViewById(R.id.story_viewer_emoji_container)).getChildAt(0).performClick());
        // The reaction is stored as a message whose text is the emoji itself, and it is counted in
        // the same thread as the typed reply.
        waitFor(() -> replies("\u2764") == 1);
        assertEquals(1, replies("\u2764"));
    }

    /** How many messages with this text are in Carol's one-to-one conversation. */
    private static long replies(String text) {
        // queryNumEntries runs a COUNT with the two selection arguments bound; the thread key
        // joins the ONE_TO_ONE prefix with Carol's contact id 200.
        return DatabaseUtils.queryNumEntries(DatabaseProvider.instance.getWritableDatabase(), "messages",
                "thread_key = ? AND text = ?", new String[] {"ONE_TO_ONE:200", text});
    }

    private static StoryViewerFragment viewer(MainActivity activity) {
        // The tag is "StoryViewerFragment" followed by the entry point "inbox_unit", the same
        // value the seen-sheet test passes to openStoryViewer.
        return (StoryViewerFragment) activity.getSupportFragmentManager().findFragmentByTag("StoryViewerFragmentinbox_unit");
    }
}
