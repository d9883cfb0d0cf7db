package com.ralteria.mlite.bugreporter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.R;
import com.ralteria.mlite.bugreporter.view.BugReporterActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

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
    private HttpServer server;
    private final BlockingQueue<String> received = new ArrayBlockingQueue<>(4);

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/bugreport", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            received.add(exchange.getRequestMethod() + "\n" + body.toString(StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        System.setProperty("mlite.bug_report.url",
                "http://127.0.0.1:" + server.getAddress().getPort() + "/bugreport");
    }

    @After
    public void tearDown() {
        System.clearProperty("mlite.bug_report.url");
        server.stop(0);
    }

    @Test
    public void writtenReportIsPostedAndAnEmptyOneIsNot() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BugReporterActivity.class)
                .putExtra(BugReporterActivity.EXTRA_SOURCE, "Settings");
        BugReporterActivity activity = Robolectric.buildActivity(BugReporterActivity.class, intent).setup().get();
        EditText input = activity.findViewById(R.id.bug_user_input);

        input.setText("   ");
        activity.findViewById(R.id.bug_report_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.bug_reporter_empty_msg), ShadowToast.getTextOfLatestToast());
        assertEquals(null, received.poll(300, TimeUnit.MILLISECONDS));

        input.setText("  The list froze after a call.  ");
        activity.findViewById(R.id.bug_report_send).performClick();
        String request = received.poll(5, TimeUnit.SECONDS);
        assertTrue(String.valueOf(request), request != null && request.startsWith("POST\n"));
        assertTrue(request, request.contains("The list froze after a call.\r\n"));
        assertTrue(request, request.matches("(?s).*name=\"source\"\r\n.*\r\n\r\nSettings\r\n.*"));

        for (int i = 0; i < 50 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.bug_report_sent), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReportTheServerRefusesKeepsTheScreenOpen() throws Exception {
        server.removeContext("/bugreport");
        BugReporterActivity activity = Robolectric.buildActivity(BugReporterActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.bug_user_input)).setText("Crash on start");
        activity.findViewById(R.id.bug_report_send).performClick();
        String failed = activity.getString(R.string.bug_report_failed);
        for (int i = 0; i < 100 && !failed.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(failed, ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
