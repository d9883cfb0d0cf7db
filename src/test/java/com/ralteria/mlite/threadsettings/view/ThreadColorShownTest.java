/*
 * Picks a colour in a one-to-one's settings and checks that the conversation title text in the
 * toolbar takes it. The helper scans the toolbar's direct children for the TextView showing the
 * title and returns its current text colour.
 */
package com.ralteria.mlite.threadsettings.view;

import static com.ralteria.mlite.threadsettings.view.ThreadSettingsFragmentTest.dialog;
import static com.ralteria.mlite.threadsettings.view.ThreadSettingsFragmentTest.idle;
import static com.ralteria.mlite.threadsettings.view.ThreadSettingsFragmentTest.openSettings;
import static com.ralteria.mlite.threadsettings.view.ThreadSettingsFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The colour picked in a conversation's settings shows in the conversation's title bar. */
@RunWith(ProcessPerTest.class)
public class ThreadColorShownTest {

    /**
     * The title is a direct child of the toolbar. contentEquals compares it with any CharSequence,
     * and an AssertionError is thrown when no child shows it.
     */
    private static int titleColor(String title) {
        Toolbar toolbar = ThreadSettingsFragmentTest.activity.findViewById(R.id.thread_view_toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof TextView && title.contentEquals(((TextView) child).getText())) {
                return ((TextView) child).getCurrentTextColor();
            }
        }
        throw new AssertionError("no title");
    }

    @Test
    public void theConversationShowsItsColour() {
        View screen = openSettings("ONE_TO_ONE:100002", "Alice");
        assertEquals(0xFF444950, titleColor("Alice")); // no colour yet: dark grey

        ThreadSettingsFragmentTest.click(screen, "Color");
        ArrayList<View> swatches = new ArrayList<>();
        // Swatches are found by content description; the expected title colour is the same hex
        // value with full alpha, 0xFF44BEC7.
        dialog().getWindow().getDecorView().findViewsWithText(swatches, "#44BEC7", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        swatches.get(0).performClick();
        // Polled, since the picked colour reaches the toolbar only after the change is stored and
        // read back.
        waitFor(() -> titleColor("Alice") == 0xFF44BEC7);
    }
}
