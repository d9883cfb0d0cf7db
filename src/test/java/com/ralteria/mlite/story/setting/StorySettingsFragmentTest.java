package com.ralteria.mlite.story.setting;

import static com.ralteria.mlite.Screens.find;
import static com.ralteria.mlite.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Intent;
import android.view.View;

import app.mlite.AccountServiceProvider;
import app.mlite.AccountSwitchState;
import app.mlite.DatabaseProvider;
import app.mlite.FragmentManagerFinder;
import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.coreui.view.MainActivity;
import com.ralteria.mlite.story.archive.StoryArchiveFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Story settings: the archive row opens the story archive, which lists the user's expired stories. */
@RunWith(ProcessPerTest.class)
public class StorySettingsFragmentTest {
    @Test
    public void archiveRowOpensTheArchiveWithTheExpiredStory() {
        AccountServiceProvider.accountService.onLogin(new AccountSwitchState("100001", "token-1"), true, null);
        ContentValues story = new ContentValues();
        story.put("story_id", 31L);
        story.put("author_id", 100001L);
        story.put("created_timestamp_ms", 1000L);
        story.put("is_expired", 1);
        story.put("media_url", "file:///story31.jpg");
        DatabaseProvider.instance.getWritableDatabase().insert("stories", null, story);
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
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
