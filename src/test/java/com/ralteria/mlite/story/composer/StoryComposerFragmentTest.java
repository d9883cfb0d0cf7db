/*
 * Signs in and stores the user's contact. It writes an experiments properties file for the user
 * and clears ExperimentConfig.instance, then grants storage and stores a photo. On the main screen
 * it clicks the add-to-story card, finds the story composer fragment by tag and clicks its gallery
 * button. It answers the pick intent with the photo's URI and waits for the stories row to show
 * the user's name. It then checks that the composer is gone and that the stories table holds the
 * photo's URI and its 64 by 48 size.
 */
package com.ralteria.mlite.story.composer;

import static com.ralteria.mlite.Screens.find;
import static com.ralteria.mlite.Screens.launch;
import static com.ralteria.mlite.Screens.signIn;
import static com.ralteria.mlite.Screens.store;
import static com.ralteria.mlite.Screens.storePhoto;
import static com.ralteria.mlite.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import app.mlite.DatabaseProvider;
import app.mlite.ExperimentConfig;
import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.R;
import com.ralteria.mlite.coreui.view.MainActivity;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Add to story: a photo picked in the story composer is posted as the user's story and shows in the stories row. */
@RunWith(ProcessPerTest.class)
public class StoryComposerFragmentTest {
    @Test
    public void aPickedPhotoIsPostedAsTheUsersStoryAndShowsInTheStoriesRow() throws IOException {
        signIn();
        // Contact 100001 supplies the display name the stories row is checked for; the same id
        // names the experiments file and is the story's author in the final query.
        store("contact", "contact_user_id", "100001", "name", "Alice");
        // The server's experiments turn on the add-to-story card and the story composer.
        Context app = RuntimeEnvironment.getApplication();
        // The file goes into the qe_sessioned directory and is named after the signed-in user's
        // id.
        try (FileWriter experiments = new FileWriter(new File(app.getDir("qe_sessioned", 0), "100001.properties"))) {
            // Two keys, each set to true, one per line in properties format.
            experiments.write("-32486=true\n-32494=true\n");
        }
        // They are read when a process starts with a signed-in user; the test signed in after the start.
        ExperimentConfig.instance = null;
        // Granted up front, so the test answers no permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        File photo = storePhoto("sunset.jpg", 64, 48, Color.RED);
        MainActivity activity = launch();
        View screen = activity.getWindow().getDecorView();
        // The card only appears once the experiments are applied and the screen is built, so it is
        // polled.
        waitFor(() -> screen.findViewById(R.id.storyAddCard) != null);
        // No story exists yet, so the user's name must not be on screen at this point.
        assertNull(find(screen, "Alice"));

        assertTrue(screen.findViewById(R.id.storyAddCard).performClick());
        // Idling runs the fragment transaction the click queued, so findFragmentByTag can see the
        // composer.
        shadowOf(Looper.getMainLooper()).idle();
        StoryComposerFragment composer = (StoryComposerFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("StoryComposerFragment");
        assertNotNull(composer);
        assertTrue(composer.requireView().findViewById(R.id.story_composer_gallery).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity shadow = shadowOf(activity);
        // The gallery click starts a pick activity for a result; receiveResult returns the photo's
        // file URI as if the user had chosen it.
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        // The user's story is stored with the photo, the composer closes and the row shows the user.
        waitFor(() -> find(screen, "Alice") != null);
        assertNotNull(find(screen, "Alice"));
        // A null lookup shows the composer fragment removed itself after posting.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("StoryComposerFragment"));
        try (Cursor story = DatabaseProvider.instance.getWritableDatabase().rawQuery(
                "SELECT local_media_url, width, height FROM stories WHERE author_id = 100001", null)) {
            assertTrue(story.moveToFirst());
            assertEquals(Uri.fromFile(photo).toString(), story.getString(0));
            // The stored width and height match the 64 by 48 photo that was picked.
            assertEquals(64, story.getInt(1));
            assertEquals(48, story.getInt(2));
        }
    }
}
