package com.ralteria.mlite.coreui.base;

import static com.ralteria.mlite.Screens.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.mlite.ForegroundFlagSetter;
import app.mlite.TosGate;
import app.mlite.UserSession;

import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.coreui.view.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The base screen's lifecycle hooks: a started screen puts the app in the foreground until 5 s
 * after the last one stops, and each screen's creation opens the sync gate once the terms are
 * accepted.
 */
@RunWith(ProcessPerTest.class)
public class ScreenLifecycleTest {
    private static ActivityController<MainActivity> startMain() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(MainActivity.class, launcher).setup();
    }

    @Test
    public void aStartedScreenKeepsTheAppInTheForegroundUntilFiveSecondsAfterItStops() {
        signIn();
        ActivityController<MainActivity> main = startMain();
        assertEquals(1, ForegroundFlagSetter.appState);
        assertTrue("terms not accepted yet", TosGate.isBlocked());

        main.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertEquals(1, ForegroundFlagSetter.appState);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(2, ForegroundFlagSetter.appState);

        UserSession.get().setTosAccepted(true);
        startMain();
        assertFalse(TosGate.isBlocked());
        assertEquals(1, ForegroundFlagSetter.appState);
    }
}
