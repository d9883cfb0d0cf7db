package com.ralteria.mlite.oxygen;

import static com.ralteria.mlite.Screens.signIn;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import app.mlite.TosGate;
import app.mlite.TosManager;
import app.mlite.UserSession;
import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.R;
import com.ralteria.mlite.coreui.view.MainActivity;
import com.ralteria.mlite.oxygen.view.OxygenTosActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** After a fresh sign-in the terms prompt opens; accepting it is stored and it is not asked again. */
@RunWith(ProcessPerTest.class)
public class TermsOfServiceTest {

    /** Launches the main screen, which asks for sign-in; the sign-in succeeds with code 10. */
    private static Intent signInFromLauncher(Application app) {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launcher).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Intent login = shadowOf(controller.get()).getNextStartedActivity();
        assertNotNull(login);
        signIn();
        shadowOf(controller.get()).receiveResult(login, 10, null);
        // The check runs in the background; the prompt (if any) is started from the main thread.
        for (int i = 0; i < 100; i++) {
            sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (started.getComponent() != null
                        && OxygenTosActivity.class.getName().equals(started.getComponent().getClassName())) {
                    return started;
                }
            }
        }
        return null;
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void acceptingTheTermsAfterSignInIsStoredAndNotAskedAgain() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(TosGate.isPreTos());
        Intent prompt = signInFromLauncher(app);
        assertNotNull(prompt);

        OxygenTosActivity activity = Robolectric.buildActivity(OxygenTosActivity.class, prompt).setup().get();
        activity.findViewById(R.id.oxygen_tos_accept).performClick();
        assertTrue(activity.isFinishing());
        assertTrue(UserSession.get().hasAcceptedTos());
        // Sync and crash uploads wait for this state.
        assertFalse(TosGate.isPreTos());

        // The next sign-in does not ask again.
        UserSession.get().logout();
        signIn();
        assertFalse(TosManager.instance.mustShowTos());
    }
}
