/*
 * Runs a login server on a free port with one registered user and points the app at it through the
 * mlite.login.url system property; tearDown clears the property and stops the server. The test
 * first checks that an empty password keeps the sign-in button disabled. A wrong password must
 * leave the form open and show the wrong-password toast. The right one must finish the activity
 * with result code 10 and a signed-in session. enter fills the form and clicks, and waitForAnswer
 * polls until the request has come back.
 */
package com.ralteria.mlite.sso.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import app.mlite.CurrentUserSession;
import com.facebook.fblibraries.fblogin.LoginServerStandIn;
import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Sign-in with a user name and password against the sign-in server's stand-in. */
@RunWith(ProcessPerTest.class)
public class LoginActivityTest {
    private LoginServerStandIn server;

    @Before
    public void setUp() throws Exception {
        server = LoginServerStandIn.start(0);
        server.register("ana@example.org", "secret-1");
        // Set in setUp, so the property exists before the test builds the activity.
        System.setProperty("mlite.login.url", server.url());
    }

    @After
    public void tearDown() {
        // Cleared so the address does not outlive this test.
        System.clearProperty("mlite.login.url");
        server.stop();
    }

    @Test
    public void rightPasswordSignsInAndWrongOneStaysOnTheForm() throws Exception {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity activity = controller.get();
        // Runs queued main-thread work from setup before checking that no one is signed in yet.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(CurrentUserSession.get().isLoggedIn());
        // An empty field keeps the button off; a wrong password is refused with the app's message.
        activity.loginViews.usernameField.setText("ana@example.org");
        activity.loginViews.passwordField.setText("");
        // The button is looked up by its raw numeric view id, here and in enter.
        assertFalse(activity.findViewById(2131296692).isEnabled());
        enter(activity, "ana@example.org", "wrong");
        waitForAnswer(activity);
        assertFalse(activity.isFinishing());
        assertFalse(CurrentUserSession.get().isLoggedIn());
        assertEquals(activity.getString(R.string.login_error_wrong_password), ShadowToast.getTextOfLatestToast());

        enter(activity, "ana@example.org", "secret-1");
        waitForAnswer(activity);
        assertTrue(activity.isFinishing());
        assertEquals(10, shadowOf(activity).getResultCode());
        assertTrue(CurrentUserSession.get().isLoggedIn());
    }

    private static void enter(LoginActivity activity, String user, String password) {
        activity.loginViews.usernameField.setText(user);
        activity.loginViews.passwordField.setText(password);
        View button = activity.findViewById(2131296692);
        // Asserting enabled first makes a disabled button fail the test, since performClick on a
        // disabled view calls no listener.
        assertTrue(button.isEnabled());
        button.performClick();
    }

    private static void waitForAnswer(LoginActivity activity) throws InterruptedException {
        // Up to 100 rounds with 50 ms sleeps, about five seconds; if neither condition is met it
        // returns anyway and leaves the caller's assertions to fail.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Success finishes the activity; a refusal is recognised by the user name field being
            // enabled again.
            if (activity.isFinishing() || activity.loginViews.usernameField.isEnabled()) {
                return;
            }
            Thread.sleep(50);
        }
    }
}
