package com.ralteria.mlite.settings;

import static com.ralteria.mlite.Screens.launch;
import static com.ralteria.mlite.Screens.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;


import com.facebook.mig.lite.colors.scheme.schemes.DarkColorScheme;
import com.facebook.mig.lite.colors.scheme.schemes.LightColorScheme;
import com.ralteria.mlite.ProcessPerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** Turning the system's dark mode on gives the next screen the dark colour scheme. */
@RunWith(ProcessPerTest.class)
public class DarkModeTest {
    private static int statusBarColorOfNewScreen() {
        return launch().getWindow().getStatusBarColor();
    }

    @Test
    public void nightModeSwitchesTheNextScreenToTheDarkScheme() {
        signIn();
        assertNotEquals(LightColorScheme.INSTANCE.getSystemUiColor(), DarkColorScheme.INSTANCE.getSystemUiColor());
        assertEquals(LightColorScheme.INSTANCE.getSystemUiColor(), statusBarColorOfNewScreen());

        RuntimeEnvironment.setQualifiers("+night");
        assertEquals(DarkColorScheme.INSTANCE.getSystemUiColor(), statusBarColorOfNewScreen());

        RuntimeEnvironment.setQualifiers("+notnight");
        assertEquals(LightColorScheme.INSTANCE.getSystemUiColor(), statusBarColorOfNewScreen());
    }
}
