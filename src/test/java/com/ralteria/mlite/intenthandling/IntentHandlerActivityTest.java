/*
 * Resolves links of the app's schemes through the package manager, as Android does for a VIEW
 * intent, and builds the resolved activity directly with that intent. Each test reads the intent
 * the handler started before finishing. The cases cover one-to-one and group threads, the inbox
 * and an unknown path, a share link whose encoded parameter becomes send text, and the account
 * settings route. They also cover a link for a different user, which leads to sign-in while the
 * thread waits in the session, and a malformed id, which opens the problem report whose dialog
 * returns to the main screen.
 */
package com.ralteria.mlite.intenthandling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.mlite.IntentFactory;
import app.mlite.UserSession;
import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.Screens;
import com.ralteria.mlite.R;
import com.ralteria.mlite.bugreporter.view.BugReporterActivity;
import com.ralteria.mlite.common.threadkey.ThreadKey;
import com.ralteria.mlite.coreui.view.MainActivity;
import com.ralteria.mlite.sso.view.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Links of the app's URI scheme, started as another app starts them, open what they name. */
@RunWith(ProcessPerTest.class)
public class IntentHandlerActivityTest {

    /** Starts the activity that Android picks for a VIEW intent of the link; returns what it started. */
    private static Intent open(String link) throws Exception {
        // Only the first started activity is returned; any later ones stay queued in the shadow.
        return shadowOf(start(link)).getNextStartedActivity();
    }

    private static Activity start(String link) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // Resolution goes through the manifest's intent filters, so a link no filter accepts fails
        // here with the link as the message.
        ResolveInfo handler = app.getPackageManager().resolveActivity(view, 0);
        assertNotNull(link, handler);
        // The resolved class is loaded by reflection, and asSubclass throws ClassCastException if
        // it is not an Activity.
        Class<? extends Activity> type = Class.forName(handler.activityInfo.name).asSubclass(Activity.class);
        // setClassName makes the intent explicit for the resolved class, matching how the system
        // delivers it.
        Activity activity = Robolectric.buildActivity(type, view.setClassName(app, handler.activityInfo.name)).setup().get();
        // Idling runs whatever the handler posted to the main looper before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        // Every link handler must finish right after dispatching, so a handler that stays open
        // fails here.
        assertTrue(activity.isFinishing());
        return activity;
    }

    private static void signIn() {
        Screens.signIn();
    }

    @Test
    public void linksOpenTheThreadTheInboxOrTheShareScreen() throws Exception {
        signIn();
        // The number after user/ becomes the other side of a one-to-one thread key, here
        // ONE_TO_ONE:100002.
        Intent thread = open("fb-messenger-lite://user/100002");
        assertEquals(IntentFactory.THREAD_VIEW_ACTIVITY, thread.getComponent().getClassName());
        assertEquals(new ThreadKey("ONE_TO_ONE:100002"), thread.getParcelableExtra(IntentFactory.THREAD_KEY_EXTRA));

        // The secure scheme's groupthreadfbid path gives a GROUP key with the same id.
        Intent group = open("fb-messenger-lite-secure://groupthreadfbid/555");
        assertEquals(new ThreadKey("GROUP:555"), group.getParcelableExtra(IntentFactory.THREAD_KEY_EXTRA));

        assertEquals(MainActivity.class.getName(), open("fb-messenger-lite://threads").getComponent().getClassName());
        // An unrecognised path falls back to the main screen, just as the threads link does.
        assertEquals(MainActivity.class.getName(), open("fb-messenger-lite://elsewhere/1").getComponent().getClassName());

        Intent share = open("fb-messenger-lite://share?link=http%3A%2F%2Fexample.org%2Fa");
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("http://example.org/a", share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("com.ralteria.mlite.share.view.ShareActivity", share.getComponent().getClassName());

        // The account screen: with only this account stored, the sign-in of another account.
        Activity settings = start("fb-messenger-lite://settings/account");
        Intent account = null;
        // The account route starts its next screen later, so this polls up to 250 times, idling
        // the looper and sleeping 20 ms each round, about five seconds in all.
        for (int i = 0; i < 250 && (account = shadowOf(settings).getNextStartedActivity()) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The intent is resolved rather than read by component, so either an explicit or an
        // implicit form passes as long as it leads to the sign-in activity.
        assertEquals(LoginActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(account, 0).activityInfo.name);
        assertTrue(account.getStringArrayListExtra("IgnoredSsoUsers").contains("100001"));
    }

    @Test
    public void aLinkForAnotherUserAsksThatUserToSignIn() throws Exception {
        signIn();
        // The USER_ID query parameter names a user other than the one signed in, so the handler
        // starts a forced sign-in for 200002 instead of the thread.
        Intent login = open("fb-messenger-lite://user/100002?USER_ID=200002");
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("200002", login.getStringExtra("SpecificSsoUser"));
        assertTrue(login.getBooleanExtra("IsForceLogin", false));
        // The thread opens once that user has signed in.
        assertEquals(new ThreadKey("ONE_TO_ONE:100002"),
                UserSession.get().pendingIntent.getParcelableExtra(IntentFactory.THREAD_KEY_EXTRA));
    }

    @Test
    public void aMalformedLinkOpensTheProblemReport() throws Exception {
        signIn();
        // An id that is not a number yields no thread key, so the handler opens the bug reporter
        // with source MalformedIntent.
        Intent report = open("fb-messenger-lite://user/not-a-number");
        assertEquals(BugReporterActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("MalformedIntent", report.getStringExtra(BugReporterActivity.EXTRA_SOURCE));

        BugReporterActivity activity = Robolectric.buildActivity(BugReporterActivity.class, report).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The report's text is shown in a dialog, which exists once the looper has been idled.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView body = dialog.findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.bug_report_malformed_intent), body.getText().toString());
        // The negative button dismisses the report; after idling, the activity must be finishing
        // and must have started the main screen.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
