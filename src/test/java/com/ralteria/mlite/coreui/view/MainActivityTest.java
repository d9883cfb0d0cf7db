/*
 * Launches the main activity through a shared helper and inspects the next activity it starts.
 * With no session, that activity is the sign-in screen. After signing in and storing one thread
 * row, nothing starts sign-in, the first tab holds the thread list fragment, and the thread's name
 * and snippet appear in visible text views. The static shows helper searches the view tree
 * recursively for such a text.
 */
package com.ralteria.mlite.coreui.view;

import static com.ralteria.mlite.Screens.launch;
import static com.ralteria.mlite.Screens.signIn;
import static com.ralteria.mlite.Screens.store;
import static com.ralteria.mlite.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.sso.view.LoginActivity;
import com.ralteria.mlite.threadlist.view.ThreadListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The launcher: sign-in first without a session, else the main screen with the conversation list. */
@RunWith(ProcessPerTest.class)
public class MainActivityTest {

    @Test
    public void withoutASessionTheLauncherOpensSignIn() {
        MainActivity activity = launch();
        // Only the first activity queued by the shadow is examined.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void signedInTheLauncherShowsTheConversationList() {
        signIn();
        store("threads", "thread_key", "ONE_TO_ONE:200", "thread_name", "Alice", "snippet", "see you at noon",
                "snippet_timestamp_ms", 1000L);
        MainActivity activity = launch();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Passes when nothing was started or when what was started is some screen other than
        // sign-in.
        assertFalse(next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName()));
        ThreadListFragment list = (ThreadListFragment) app.mlite.MainActivityTabsAgent.getFragment(activity.mainFragment.tabsAgent, 0);
        assertNotNull(list);
        View screen = activity.getWindow().getDecorView();
        // waitFor polls until the stored thread's name shows, since the list may fill in after
        // launch returns.
        waitFor(() -> shows(screen, "Alice"));
        assertTrue(shows(screen, "Alice"));
        assertTrue(shows(screen, "see you at noon"));
    }

    /** Whether a visible text view under the view shows the text. */
    public static boolean shows(View view, String text) {
        // A matching text view decides for itself through its own visibility, and the search goes
        // no deeper below it.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.getVisibility() == View.VISIBLE;
        }
        // An invisible group hides its whole subtree, so it is not searched. The visibility of
        // views above the starting view is never checked.
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
