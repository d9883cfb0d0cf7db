package com.ralteria.mlite.story.setting;

import static com.ralteria.mlite.Screens.find;
import static com.ralteria.mlite.Screens.launch;
import static com.ralteria.mlite.Screens.signIn;
import static com.ralteria.mlite.Screens.store;
import static com.ralteria.mlite.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.mlite.FragmentManagerFinder;
import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.coreui.view.MainActivity;
import com.ralteria.mlite.story.archive.StoryArchiveFragment;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Story settings: the archive row opens the story archive, which lists the user's expired stories. */
@RunWith(ProcessPerTest.class)
public class StorySettingsFragmentTest {
    @Test
    public void archiveRowOpensTheArchiveWithTheExpiredStory() {
        signIn();
        store("stories", "story_id", 31L, "author_id", 100001L, "created_timestamp_ms", 1000L, "is_expired", 1,
                "media_url", "file:///story31.jpg");
        MainActivity activity = launch();
        View content = activity.findViewById(android.R.id.content);
        // As the media editor's settings button opens it.
        StorySettingsFragment.show(FragmentManagerFinder.find(content), "composer");
        View screen = activity.getWindow().getDecorView();
        waitFor(() -> find(screen, "Archive") != null);
        View row = find(screen, "Archive");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        assertTrue(row.performClick());
        waitFor(() -> archive(activity) != null && archive(activity).recyclerAdapter.getItemCount() == 1);
        StoryArchiveFragment archive = archive(activity);
        assertNotNull(archive);
        assertEquals(1, archive.recyclerAdapter.getItemCount());
        assertEquals(View.VISIBLE, archive.archiveView.getVisibility());
    }

    private static StoryArchiveFragment archive(MainActivity activity) {
        return (StoryArchiveFragment) activity.getSupportFragmentManager().findFragmentByTag("StoryArchiveFragment");
    }
}
