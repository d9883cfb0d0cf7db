/*
 * Checks that the terms row in the settings tab opens the terms page inside the app, and that the
 * title bar's first child closes it. The test signs in and launches the main screen. It taps the
 * settings tab, the privacy row and the terms row in that order, waiting for each text to appear
 * before tapping. It then finds the page's fragment by tag and checks the URL its web view last
 * loaded. Clicking the title bar child must remove the fragment.
 */
package com.ralteria.mlite.webview;

import static com.ralteria.mlite.Screens.find;
import static com.ralteria.mlite.Screens.launch;
import static com.ralteria.mlite.Screens.signIn;
import static com.ralteria.mlite.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.R;
import com.ralteria.mlite.coreui.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** A policy page opened from the settings tab: it shows in the app and its up button closes it. */
@RunWith(ProcessPerTest.class)
public class OpenWebviewFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * This waits until a view showing the text exists. It then climbs from that view through its
     * parents to the first clickable one and clicks it, because the text may sit inside a
     * clickable row.
     */
    private static void tap(View screen, String text) {
        waitFor(() -> find(screen, text) != null);
        View row = find(screen, text);
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    @Test
    public void termsRowOpensTheTermsPageInTheAppAndUpClosesIt() {
        signIn();
        MainActivity activity = launch();
        View screen = activity.getWindow().getDecorView();
        tap(screen, app.getString(R.string.main_tab_settings));
        tap(screen, app.getString(R.string.settings_privacy_row));
        tap(screen, app.getString(R.string.policies_terms));
        FragmentManager fragments = activity.getSupportFragmentManager();
        waitFor(() -> fragments.findFragmentByTag(OpenWebviewFragment.TAG) != null);
        OpenWebviewFragment page = (OpenWebviewFragment) fragments.findFragmentByTag(OpenWebviewFragment.TAG);
        assertNotNull(page);
        // The web view's last loaded URL must equal the terms URL resource, which shows the page
        // was loaded in the app's own web view.
        assertEquals(app.getString(R.string.policies_terms_url), shadowOf(page.webView).getLastLoadedUrl());

        ViewGroup titleBar = page.requireView().findViewById(R.id.open_webview_title_bar);
        // The test treats the title bar's first child as the up button.
        titleBar.getChildAt(0).performClick();
        waitFor(() -> fragments.findFragmentByTag(OpenWebviewFragment.TAG) == null);
        assertNull(fragments.findFragmentByTag(OpenWebviewFragment.TAG));
    }
}
