/*
 * Checks sending a bug report from the report screen to a report server that is started before
 * each test and registered as the bug report endpoint. A blank message only shows the
 * empty-message toast. A written message is trimmed, posted together with the source extra, shows
 * the sent toast and finishes the screen. When the server refuses the request, the failed toast
 * shows and the screen stays open. setUp and tearDown pair the server's start and close around
 * every test.
 */
package com.ralteria.mlite.bugreporter;

import static com.ralteria.mlite.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.facebook.fblibraries.reports.ReportServerStandIn;
import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.R;
import com.ralteria.mlite.bugreporter.view.BugReporterActivity;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A problem report written on the report screen is posted to the report server. */
@RunWith(ProcessPerTest.class)
public class BugReporterActivityTest {
    /**
     * A new server for each test; its reports list holds the fields of each report it accepted.
     */
    private ReportServerStandIn server;

    @Before
    public void setUp() throws Exception {
        // useAsBugReportServer is called before any activity is built, so the screen posts to this
        // server.
        server = ReportServerStandIn.start(0).useAsBugReportServer();
    }

    @After
    public void tearDown() {
        // JUnit runs @After even when the test fails, so the server is closed every time.
        server.close();
    }

    @Test
    public void writtenReportIsPostedAndAnEmptyOneIsNot() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BugReporterActivity.class)
                .putExtra(BugReporterActivity.EXTRA_SOURCE, "Settings");
        BugReporterActivity activity = Robolectric.buildActivity(BugReporterActivity.class, intent).setup().get();
        EditText input = activity.findViewById(R.id.bug_user_input);

        // A message of spaces only counts as empty, so nothing is posted and the empty-message
        // toast shows.
        input.setText("   ");
        activity.findViewById(R.id.bug_report_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.bug_reporter_empty_msg), ShadowToast.getTextOfLatestToast());

        input.setText("  The list froze after a call.  ");
        activity.findViewById(R.id.bug_report_send).performClick();
        // Sending doesn't complete inside the click, so waitFor polls until the activity finishes
        // after the server replies.
        waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.bug_report_sent), ShadowToast.getTextOfLatestToast());
        // The written report, trimmed, is the only one the server took.
        assertEquals(1, server.reports.size());
        Map<String, String> fields = server.reports.get(0).fields;
        assertEquals("The list froze after a call.", fields.get("message"));
        assertEquals("Settings", fields.get("source"));
    }

    @Test
    public void aReportTheServerRefusesKeepsTheScreenOpen() throws Exception {
        // The next request gets status 500, so this test's first send fails.
        server.refuseNext(500);
        BugReporterActivity activity = Robolectric.buildActivity(BugReporterActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.bug_user_input)).setText("Crash on start");
        activity.findViewById(R.id.bug_report_send).performClick();
        String failed = activity.getString(R.string.bug_report_failed);
        // Polls up to 100 times at 50 ms, about five seconds in all, and idles the main looper
        // each time so the failure toast posted after the response gets shown.
        for (int i = 0; i < 100 && !failed.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(failed, ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
