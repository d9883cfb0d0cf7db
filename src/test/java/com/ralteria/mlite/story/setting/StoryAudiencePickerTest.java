/*
 * Opens story settings as a signed-in user with two stored contacts, taps the blocked-audience
 * row, and then drives the people picker that row opens through its search bar. The picker appears
 * some time after the tap, so the test polls with waitFor until picker() finds it by tag and its
 * participant list holder is set. The steps depend on their order: the search button has to be
 * clicked before searchBar is used, and the name check runs only after a submitted search has
 * shown a result.
 */
package com.ralteria.mlite.story.setting;

import static com.ralteria.mlite.Screens.clickRow;
import static com.ralteria.mlite.Screens.find;
import static com.ralteria.mlite.Screens.launch;
import static com.ralteria.mlite.Screens.signIn;
import static com.ralteria.mlite.Screens.store;
import static com.ralteria.mlite.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;

import app.mlite.FragmentManagerFinder;
import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.coreui.view.MainActivity;
import com.ralteria.mlite.peoplepicker.fragment.PeoplePickerFragment;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Story settings: the blocked audience row opens the people picker; its search button opens the
 * search, a submitted search lists the contacts whose name matches, and clearing the term goes
 * back to the audience list.
 */
@RunWith(ProcessPerTest.class)
public class StoryAudiencePickerTest {
    @Test
    public void blockedRowOpensThePickerWhoseSearchFindsTheContact() {
        signIn();
        store("contact", "contact_user_id", "100002", "name", "Ann Lee");
        store("contact", "contact_user_id", "100003", "name", "Bob Ray");
        MainActivity activity = launch();
        StorySettingsFragment.show(FragmentManagerFinder.find(activity.findViewById(android.R.id.content)), "composer");
        View screen = activity.getWindow().getDecorView();
        assertTrue(clickRow(screen, "Blocked from your story"));
        // Waits for both the fragment and its participant list holder, because the view lookup
        // below reads the picker's inflated view.
        waitFor(() -> picker(activity) != null && picker(activity).participantListHolder != null);
        PeoplePickerFragment picker = picker(activity);
        ArrayList<View> search = new ArrayList<>();
        // Matches the search button by its content description; if nothing matched, get(0) throws
        // and the test fails at that point.
        picker.requireView().findViewsWithText(search, "Search", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertTrue(search.get(0).performClick());
        assertEquals(View.VISIBLE, picker.searchBar.getVisibility());
        picker.searchBar.editText.setText("ann");
        // The term is submitted through the editor's search action, which is the path the test
        // relies on to run the search.
        picker.searchBar.editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> find(screen, "Ann Lee") != null);
        // "Bob Ray" does not contain "ann", so his row must be absent once Ann's has shown.
        assertNull(find(screen, "Bob Ray"));
        picker.searchBar.editText.setText("");
        // Checked without waitFor, so Ann's row must be gone as soon as the term is cleared.
        assertNull(find(screen, "Ann Lee"));
    }

    /**
     * Returns null until the picker has been added under this tag, which is why callers poll it.
     */
    private static PeoplePickerFragment picker(MainActivity activity) {
        return (PeoplePickerFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("StorySettingParticipantListAgentKey");
    }
}
