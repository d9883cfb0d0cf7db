package app.mlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.crashreporting.switcher.LegacyCrashManagerAgent$2;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * A main thread blocked past the limit is written as an ANR trace, which the next start sends to
 * the crash-report endpoint and then deletes.
 */
@RunWith(ProcessPerTest.class)
public class AnrDetectionTest {
    private HttpServer server;
    private final List<String> requests = new ArrayList<>();
    private Application app;
    private File trace;

    @Before
    public void setUp() throws Exception {
        this.app = RuntimeEnvironment.getApplication();
        this.trace = new File(this.app.getCacheDir(), "traces.txt");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/crash", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                synchronized (requests) {
                    requests.add(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                }
            }
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        System.setProperty("mlite.crash_report.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/crash");
        AccountServiceProvider.accountService.onLogin(new AccountSwitchState("100001", "token-1"), true, null);
        SharedPrefsProvider.get("pre_tos").edit().putInt("tos_state", 2).commit();
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty("mlite.crash_report.url");
    }

    /** The ANR check of the next start, as ApplicationInitializer runs it. */
    private static void nextStartAnrCheck() {
        new LegacyCrashManagerAgent$2((AppStateLoggerRuntime) CrashReporter.getInstance()).run();
    }

    @Test
    public void blockedMainThreadIsWrittenAsAnAnrAndSentOnTheNextStart() throws Exception {
        AnrDetectionSetup.start();
        assertFalse(trace.exists());
        // The main thread (this test) handles no message while the clock passes the limit.
        ShadowSystemClock.advanceBy(Duration.ofMillis(AnrDetectionSetup.ANR_TIMEOUT_MS + 1000));
        for (int i = 0; i < 40 && !trace.exists(); i++) {
            Thread.sleep(100);
        }
        String written = new String(Files.readAllBytes(trace.toPath()), StandardCharsets.UTF_8);
        assertTrue(written, written.contains("Cmd line: " + app.getPackageName()));
        assertTrue(written, written.contains("AnrDetectionTest.blockedMainThread"));

        nextStartAnrCheck();
        assertEquals(1, requests.size());
        assertTrue(requests.get(0), requests.get(0).contains("AnrDetectionTest.blockedMainThread"));
        assertFalse("trace kept after upload", trace.exists());
    }

    @Test
    public void traceOfAnotherAppIsDeletedUnsent() throws Exception {
        try (FileWriter writer = new FileWriter(trace)) {
            writer.write("----- pid 1 at 2026-01-01 10:00:00 -----\nCmd line: com.example.other\n  at x.y(z)\n");
        }
        nextStartAnrCheck();
        assertEquals(0, requests.size());
        assertFalse(trace.exists());
    }
}
