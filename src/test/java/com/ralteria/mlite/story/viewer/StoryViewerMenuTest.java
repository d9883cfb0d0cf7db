/*
 * Starts from openCarolsStories, so the open story belongs to someone else, and serves five known
 * bytes as the content of the first story's URI. It then opens the viewer's menu, checks its
 * labels in order, presses Save photo, and compares the file written under the story's id
 * (STORY_11.jpeg) with those bytes.
 */
package com.ralteria.mlite.story.viewer;

import static com.ralteria.mlite.Screens.find;
import static com.ralteria.mlite.Screens.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.view.View;

import app.mlite.ActionItem;
import app.mlite.ExternalStorage;
import com.facebook.mig.lite.bottomsheet.menu.MigBottomSheetMenu;
import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.R;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The story viewer's menu: someone else's story can be muted or saved, and saving copies it. */
@RunWith(ProcessPerTest.class)
public class StoryViewerMenuTest {
    @Test
    public void theMenuOfSomeoneElsesStoryOffersMuteAndSaveAndSaveCopiesThePhoto() throws Exception {
        StoryViewerFragment viewer = StoryViewerFragmentTest.openCarolsStories();
        byte[] photo = {1, 2, 3, 4, 5};
        // Robolectric's content resolver returns these five bytes whenever the app opens this URI,
        // so the saved file's content is known in advance.
        shadowOf(viewer.requireContext().getContentResolver())
                .registerInputStream(Uri.parse("file:///story11.jpg"), new ByteArrayInputStream(photo));
        // Waits until the viewer has a current media item before the menu is opened.
        waitFor(() -> viewer.state.mediaItem != null);

        assertTrue(viewer.requireView().findViewById(R.id.story_viewer_menu_button).performClick());
        MigBottomSheetMenu sheet = viewer.state.bottomSheet;
        waitFor(() -> sheet.isAdded() && sheet.contentView != null);
        List<String> labels = new ArrayList<>();
        // The labels are read from the sheet's payload, so the List.of comparison below checks
        // both the items and their order.
        for (ActionItem item : sheet.payload) {
            labels.add(item.label);
        }
        assertEquals(List.of("Mute", "Save photo"), labels);

        waitFor(() -> find(sheet.contentView, "Save photo") != null);
        View save = find(sheet.contentView, "Save photo");
        assertNotNull(save);
        // find returns the label's view; climbing to the first ancestor that has a click listener
        // reaches the row that performs the save. If no ancestor has one, the loop ends in an
        // exception and the test fails.
        while (!save.hasOnClickListeners()) {
            save = (View) save.getParent();
        }
        assertTrue(save.performClick());
        File saved = new File(ExternalStorage.saveDirectory, "STORY_11.jpeg");
        // File.length() is 0 while the file does not exist, so the wait ends only once all five
        // bytes are written.
        waitFor(() -> saved.length() == photo.length);
        assertArrayEquals(photo, Files.readAllBytes(saved.toPath()));
    }
}
