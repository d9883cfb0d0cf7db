package com.ralteria.mlite.threadsettings.view;

import static com.ralteria.mlite.Screens.store;
import static com.ralteria.mlite.Screens.waitFor;
import static com.ralteria.mlite.threadsettings.view.ThreadSettingsFragmentTest.activity;
import static com.ralteria.mlite.threadsettings.view.ThreadSettingsFragmentTest.click;
import static com.ralteria.mlite.threadsettings.view.ThreadSettingsFragmentTest.openSettings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.facebook.fblibraries.reports.ReportServerStandIn;
import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.R;
import com.ralteria.mlite.bugreporter.view.BugReporterActivity;
import com.ralteria.mlite.frx.web.view.FrxReportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** A conversation's settings report row: its two choices open the bug reporter and the report page. */
@RunWith(ProcessPerTest.class)
public class ReportRowTest {
    /** Taps the report row of the conversation's settings, then the chooser's item; the screen it starts. */
    private static Intent report(String threadKey, String name, int choice) {
        // The chooser is a dialog fragment found by its tag. The bug-report item is checked as
        // shown before either item is clicked.
        click(openSettings(threadKey, name), "Report a problem");
        DialogFragment chooser = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("feedback_navigation_fragment");
        View choices = chooser.getDialog().getWindow().getDecorView();
        assertTrue(choices.findViewById(R.id.feedback_navigation_bug_report).isShown());
        choices.findViewById(choice).performClick();
        // Runs the click's queued main-looper work, so the next activity has been started before
        // it is read. It returns null if nothing started.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The report page's place (the story location) for the conversation, checking its entry point. */
    private static String reportPagePlace(String threadKey, String name) {
        Intent intent = report(threadKey, name, R.id.feedback_navigation_frx);
        // setup drives the page through its start-up, which loads the URL read next through the
        // web view's shadow.
        FrxReportActivity page = Robolectric.buildActivity(FrxReportActivity.class, intent).setup().get();
        Uri url = Uri.parse(shadowOf(page.webView).getLastLoadedUrl());
        assertEquals("1", url.getQueryParameter("entry_point")); // the report button
        return url.getQueryParameter("story_location");
    }

    @Test
    public void reportRowOpensTheReportPageAndTheBugReporter() throws Exception {
        assertEquals("2", reportPagePlace("ONE_TO_ONE:100002", "Alice")); // an empty one-to-one
        // A stored message is the only difference between this conversation and the empty one
        // above, and it moves the place from "2" to "1".
        store("messages", "message_id", "m1", "thread_key", "ONE_TO_ONE:100003", "timestamp_ms", 1000L, "text", "hi");
        assertEquals("1", reportPagePlace("ONE_TO_ONE:100003", "Bob")); // a one-to-one's details
        assertEquals("3", reportPagePlace("GROUP:555", "Lunch club"));

        try (ReportServerStandIn server = ReportServerStandIn.start(0).useAsBugReportServer()) {
            Intent intent = report("GROUP:555", "Lunch club", R.id.feedback_navigation_bug_report);
            BugReporterActivity reporter = Robolectric.buildActivity(BugReporterActivity.class, intent).setup().get();
            ((EditText) reporter.findViewById(R.id.bug_user_input)).setText("Photos don't load here");
            reporter.findViewById(R.id.bug_report_send).performClick();
            // Sending is polled for because the report reaches the server asynchronously. Exactly
            // one report is expected.
            waitFor(() -> server.reports.size() == 1);
            assertEquals("Photos don't load here", server.reports.get(0).fields.get("message"));
            // The source names the conversation screen, although the report was started from its
            // settings.
            assertEquals("ThreadViewActivity", server.reports.get(0).fields.get("source"));
        }
    }
}
