package com.ralteria.mlite.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;

import app.mlite.AccountServiceProvider;
import app.mlite.AccountSwitchState;
import com.facebook.mig.lite.colors.scheme.schemes.DarkColorScheme;
import com.facebook.mig.lite.colors.scheme.schemes.LightColorScheme;
import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.coreui.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Turning the system's dark mode on gives the next screen the dark colour scheme. */
@RunWith(ProcessPerTest.class)
public class DarkModeTest {
    private static int statusBarColorOfNewScreen() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get()
                .getWindow().getStatusBarColor();
    }

    @Test
    public void nightModeSwitchesTheNextScreenToTheDarkScheme() {
        AccountServiceProvider.accountService.onLogin(new AccountSwitchState("100001", "token-1"), true, null);
        assertNotEquals(LightColorScheme.INSTANCE.getSystemUiColor(), DarkColorScheme.INSTANCE.getSystemUiColor());
        assertEquals(LightColorScheme.INSTANCE.getSystemUiColor(), statusBarColorOfNewScreen());

        RuntimeEnvironment.setQualifiers("+night");
        assertEquals(DarkColorScheme.INSTANCE.getSystemUiColor(), statusBarColorOfNewScreen());

        RuntimeEnvironment.setQualifiers("+notnight");
        assertEquals(LightColorScheme.INSTANCE.getSystemUiColor(), statusBarColorOfNewScreen());
    }
}
