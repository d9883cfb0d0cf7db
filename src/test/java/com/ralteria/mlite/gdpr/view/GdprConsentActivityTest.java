package com.ralteria.mlite.gdpr.view;

import static com.ralteria.mlite.Screens.find;
import static com.ralteria.mlite.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.test.platform.app.InstrumentationRegistry;

import app.mlite.FeatureGate;
import app.mlite.SharedPrefsProvider;
import com.facebook.fblibraries.graph.GraphServerStandIn;
import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.R;
import com.ralteria.mlite.Screens;
import com.ralteria.mlite.coreui.view.MainActivity;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The data control row opens the consent page of the graph server; accepting it closes the screen. */
@RunWith(ProcessPerTest.class)
public class GdprConsentActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private GraphServerStandIn graph;
    private String base;

    @Before
    public void setUp() throws Exception {
        graph = GraphServerStandIn.start(0);
        base = graph.url() + "/gdpr/";
        System.setProperty("mlite.gdpr.url", base);
    }

    @After
    public void tearDown() {
        System.clearProperty("mlite.gdpr.url");
        graph.stop();
    }

    /** What the WebView's network does: one request, redirects not followed; the status and Location. */
    private static HttpURLConnection fetch(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // With redirects off, the status and Location header read afterwards belong to the first
        // response, not to the redirect target.
        connection.setInstanceFollowRedirects(false);
        // getResponseCode sends the request and waits for the answer, so the header fields are
        // available once the connection is returned.
        connection.getResponseCode();
        return connection;
    }

    @Test
    public void dataControlRowOpensTheConsentPageAndAcceptingItClosesTheScreen() throws Exception {
        // Writes the boolean under 50 into the feature gate store before the settings screen is
        // built.
        SharedPrefsProvider.get(FeatureGate.STORE).edit().putBoolean("50", true).apply();
        MainActivity main = Screens.openSettingsTab();
        View screen = main.getWindow().getDecorView();
        String title = app.getString(R.string.settings_data_control_row);
        waitFor(() -> find(screen, title) != null);
        View row = find(screen, title);
        // The title is shown by a child view, so the loop climbs through parents until it reaches
        // the view tagged as the row, whose click is then performed.
        while (!"gdpr_data_control_center".equals(row.getTag())) {
            row = (View) row.getParent();
        }
        assertTrue(row.performClick());
        Intent[] opened = new Intent[1];
        // The one-element array lets the lambda keep the intent it saw for use after the wait.
        waitFor(() -> (opened[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(GdprConsentActivity.class.getName(), opened[0].getComponent().getClassName());

        // As Android does when the consent screen comes over the main screen.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        // Robolectric does not launch started activities itself, so the consent activity is built
        // from the captured intent.
        GdprConsentActivity consent = Robolectric.buildActivity(GdprConsentActivity.class, opened[0]).setup().get();
        WebView web = consent.webView;
        WebViewClient client = shadowOf(web).getWebViewClient();
        String page = shadowOf(web).getLastLoadedUrl();
        assertEquals(base + "consent", page);
        assertEquals(200, fetch(page).getResponseCode());
        // The shadow WebView loads nothing, so onPageFinished is called by hand, and it must hide
        // the loading view.
        client.onPageFinished(web, page);
        assertEquals(View.GONE, consent.loadingView.getVisibility());

        // The page's Accept link stays in the view; its answer redirects to the close URL.
        assertTrue(client.shouldOverrideUrlLoading(web, base + "consent/accept"));
        // The client, having returned true, loads the accept URL into the same WebView itself.
        assertEquals(base + "consent/accept", shadowOf(web).getLastLoadedUrl());
        // The accept request records consent on the server and answers with a redirect whose
        // Location is handed to the client next.
        String location = fetch(base + "consent/accept").getHeaderField("Location");
        assertTrue(graph.consented());
        // Given the close URL, the client must claim it and finish the activity.
        assertTrue(client.shouldOverrideUrlLoading(web, location));
        assertTrue(consent.isFinishing());

        // Started again, the app does not ask for the consent by itself: only the row opens it.
        Screens.launch();
        // Drains every activity started so far. Intents with no component are allowed, and the
        // rest must not name the consent screen.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertTrue(next.getComponent() == null
                    || !GdprConsentActivity.class.getName().equals(next.getComponent().getClassName()));
        }
    }
}
