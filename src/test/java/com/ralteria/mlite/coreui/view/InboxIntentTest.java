/*
 * Builds the main screen from the launcher intent carrying a page index, runs the main looper so
 * the tabs pager settles, and reads the pager's current page. Further INBOX intents then go
 * through newIntent to the same running activity, and the page is checked after each. Signing in
 * comes first, so the launcher builds the main screen and not sign-in.
 */
package com.ralteria.mlite.coreui.view;

import static com.ralteria.mlite.Screens.signIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.ralteria.mlite.ProcessPerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The main screen opens the page that an intent's INTENT_PAGE_INDEX_EXTRA names. */
@RunWith(ProcessPerTest.class)
public class InboxIntentTest {

    @Test
    public void theInboxIntentOpensThePageItNames() {
        signIn();
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                .putExtra("INTENT_PAGE_INDEX_EXTRA", 1);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, launcher).setup();
        // Idling the main looper lets work posted to the main thread run before the pager is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, main.get().mainFragment.tabsAgent.pager.getCurrentItem());

        main.newIntent(new Intent("com.ralteria.mlite.INBOX").putExtra("INTENT_PAGE_INDEX_EXTRA", 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, main.get().mainFragment.tabsAgent.pager.getCurrentItem());

        // An index past the last page falls back to the conversation list.
        main.newIntent(new Intent("com.ralteria.mlite.INBOX").putExtra("INTENT_PAGE_INDEX_EXTRA", 1));
        // The index 7 follows an index of 1. Ending on page 0 therefore shows that the
        // out-of-range index moved the pager, instead of being ignored and leaving page 1.
        main.newIntent(new Intent("com.ralteria.mlite.INBOX").putExtra("INTENT_PAGE_INDEX_EXTRA", 7));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, main.get().mainFragment.tabsAgent.pager.getCurrentItem());
    }
}
