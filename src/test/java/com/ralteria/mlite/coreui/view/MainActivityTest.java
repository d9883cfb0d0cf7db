package com.ralteria.mlite.coreui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.mlite.AccountServiceProvider;
import app.mlite.AccountSwitchState;
import app.mlite.DatabaseProvider;
import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.sso.view.LoginActivity;
import com.ralteria.mlite.threadlist.view.ThreadListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The launcher: sign-in first without a session, else the main screen with the conversation list. */
@RunWith(ProcessPerTest.class)
public class MainActivityTest {

    private static MainActivity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void withoutASessionTheLauncherOpensSignIn() {
        MainActivity activity = launch();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void signedInTheLauncherShowsTheConversationList() {
        AccountServiceProvider.accountService.onLogin(new AccountSwitchState("100001", "token-1"), true, null);
        ContentValues thread = new ContentValues();
        thread.put("thread_key", "t1");
        thread.put("thread_name", "Alice");
        thread.put("snippet", "see you at noon");
        thread.put("snippet_timestamp_ms", 1000L);
        DatabaseProvider.instance.getWritableDatabase().insert("threads", null, thread);
        MainActivity activity = launch();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertFalse(next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName()));
        ThreadListFragment list = (ThreadListFragment) app.mlite.MainActivityTabsAgent.getFragment(activity.mainFragment.tabsAgent, 0);
        assertNotNull(list);
        View screen = activity.getWindow().getDecorView();
        for (int i = 0; i < 100 && !shows(screen, "Alice"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(20);
        }
        assertTrue(shows(screen, "Alice"));
        assertTrue(shows(screen, "see you at noon"));
    }

    /** Whether a visible text view under the view shows the text. */
    public static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.getVisibility() == View.VISIBLE;
        }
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
