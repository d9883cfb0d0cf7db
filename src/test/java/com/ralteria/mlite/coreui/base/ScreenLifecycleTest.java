package com.ralteria.mlite.coreui.base;

import static com.ralteria.mlite.Screens.signIn;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import app.mlite.TosGate;
import app.mlite.UserSession;

import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.coreui.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The base screen's creation opens the sync gate once the terms are accepted (the foreground
 * state that its start and stop set is covered by ForegroundStateMonitorTest).
 */
@RunWith(ProcessPerTest.class)
public class ScreenLifecycleTest {
    private static void startMain() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(MainActivity.class, launcher).setup();
    }

    @Test
    public void aScreenCreatedAfterTheTermsAreAcceptedOpensTheSyncGate() {
        signIn();
        startMain();
        assertTrue("terms not accepted yet", TosGate.isBlocked());

        UserSession.get().setTosAccepted(true);
        startMain();
        assertFalse(TosGate.isBlocked());
    }
}
