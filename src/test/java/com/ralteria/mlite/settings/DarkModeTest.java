/*
 * Compares the colours of freshly launched main screens with the light and dark colour schemes
 * while Robolectric's night qualifier is switched. Each launch builds a new activity, so it picks
 * up the qualifiers set just before it. The first test flips night mode on and back off, and the
 * second checks text colours under night mode.
 */
package com.ralteria.mlite.settings;

import static com.ralteria.mlite.Screens.find;
import static com.ralteria.mlite.Screens.launch;
import static com.ralteria.mlite.Screens.signIn;
import static com.ralteria.mlite.Screens.store;
import static com.ralteria.mlite.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.view.View;
import android.widget.TextView;

import com.facebook.mig.lite.colors.scheme.schemes.DarkColorScheme;
import com.facebook.mig.lite.colors.scheme.schemes.LightColorScheme;
import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** Turning the system's dark mode on gives the next screen the dark colour scheme. */
@RunWith(ProcessPerTest.class)
public class DarkModeTest {
    private static int statusBarColorOfNewScreen() {
        // The status bar colour stands for the scheme in use, since each scheme gives it its own
        // system UI colour.
        return launch().getWindow().getStatusBarColor();
    }

    @Test
    public void nightModeSwitchesTheNextScreenToTheDarkScheme() {
        signIn();
        // Guards the test: if the two schemes shared this colour, the checks below could not tell
        // them apart.
        assertNotEquals(LightColorScheme.INSTANCE.getSystemUiColor(), DarkColorScheme.INSTANCE.getSystemUiColor());
        assertEquals(LightColorScheme.INSTANCE.getSystemUiColor(), statusBarColorOfNewScreen());

        RuntimeEnvironment.setQualifiers("+night");
        assertEquals(DarkColorScheme.INSTANCE.getSystemUiColor(), statusBarColorOfNewScreen());

        RuntimeEnvironment.setQualifiers("+notnight");
        assertEquals(LightColorScheme.INSTANCE.getSystemUiColor(), statusBarColorOfNewScreen());
    }

    @Test
    public void inDarkModeTheConversationNamesAndTabsShowInTheSchemeTextColour() {
        signIn();
        store("threads", "thread_key", "ONE_TO_ONE:200", "thread_name", "Alice", "snippet", "see you at noon",
                "snippet_timestamp_ms", 1000L);
        RuntimeEnvironment.setQualifiers("+night");
        View screen = launch().getWindow().getDecorView();
        // Waiting for the name means the conversation list has bound before any colour is read.
        waitFor(() -> find(screen, "Alice") != null);

        int text = DarkColorScheme.INSTANCE.getPrimaryTextColor();
        assertEquals(text, ((TextView) find(screen, "Alice")).getCurrentTextColor());
        assertEquals(text, ((TextView) find(screen, "see you at noon")).getCurrentTextColor());
        String chats = RuntimeEnvironment.getApplication().getString(R.string.main_tab_chats);
        assertEquals(text, ((TextView) find(screen, chats)).getCurrentTextColor());
        String settings = RuntimeEnvironment.getApplication().getString(R.string.main_tab_settings);
        // Unlike the chats tab and the conversation row, the settings tab label takes the scheme's
        // hint colour.
        assertEquals(DarkColorScheme.INSTANCE.getHintTextColor(), ((TextView) find(screen, settings)).getCurrentTextColor());
    }
}
