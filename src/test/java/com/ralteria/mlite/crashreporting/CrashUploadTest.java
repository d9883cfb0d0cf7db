package com.ralteria.mlite.crashreporting;

import static com.ralteria.mlite.Screens.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.mlite.AppStateLoggerRuntime;
import app.mlite.CrashConfig;
import app.mlite.CrashHandler;
import app.mlite.CrashReportHelper;
import app.mlite.CrashReporter;
import app.mlite.CrashUploadContext;
import app.mlite.SharedPrefsProvider;
import com.ralteria.mlite.ProcessPerTest;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * A Java crash recorded by the crash handler that the app's start installs is sent to the
 * crash-report endpoint by the upload pass of the next start, and then cleared.
 */
@RunWith(ProcessPerTest.class)
public class CrashUploadTest {
    private HttpServer server;
    private final List<String> requests = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // This start's own upload pass finds no crash of this build; it must end before a new one.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if ("CrashUploadManager".equals(thread.getName())) {
                thread.join(5000);
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/crash", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            synchronized (requests) {
                requests.add(exchange.getRequestHeaders().getFirst("Authorization") + "|"
                        + exchange.getRequestHeaders().getFirst("Cookie") + "|"
                        + body.toString(StandardCharsets.UTF_8));
            }
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        System.setProperty("mlite.crash_report.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/crash");
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty("mlite.crash_report.url");
    }

    /** The thread crashes; the process's handler (installed at start) records the crash. */
    private static void crashAThread() throws InterruptedException {
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("boom in worker");
        }, "worker");
        crashing.start();
        crashing.join();
    }

    /** The upload pass of the next process start, as ApplicationInitializer starts it. */
    private static void nextStartUploadPass() {
        Application app = RuntimeEnvironment.getApplication();
        CrashConfig crashConfig = CrashConfig.getInstance();
        AppStateLoggerRuntime runtime = (AppStateLoggerRuntime) CrashReporter.getInstance();
        new CrashUploadManager$1(
                new CrashUploadContext(app, new CrashHandler(null, crashConfig), crashConfig,
                        SharedPrefsProvider.getStore("cold_start")),
                new CrashReportHelper(runtime)).run();
    }

    private static void acceptedTermsEarlier() {
        SharedPrefsProvider.get("pre_tos").edit().putInt("tos_state", 2).commit();
    }

    @Test
    public void recordedCrashIsUploadedOnTheNextStartAndCleared() throws Exception {
        signIn();
        acceptedTermsEarlier();
        crashAThread();
        assertNotNull(CrashConfig.getInstance().mData.read());

        nextStartUploadPass();
        assertEquals(1, requests.size());
        String request = requests.get(0);
        assertTrue(request, request.startsWith("OAuth token-1|c_user=100001|"));
        assertTrue(request, request.contains("java.lang.IllegalStateException: boom in worker"));
        assertTrue(request, request.contains("name=\"APP_VERSION_CODE\""));
        assertNull(CrashConfig.getInstance().mData.read());
    }

    @Test
    public void anUnreachableServerKeepsTheCrashForTheNextStartAndTermsNotYetAcceptedSendNothing() throws Exception {
        crashAThread();
        int port;
        try (ServerSocket free = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            port = free.getLocalPort();
        }
        System.setProperty("mlite.crash_report.url", "http://127.0.0.1:" + port + "/crash");
        acceptedTermsEarlier();
        nextStartUploadPass();
        assertNotNull(CrashConfig.getInstance().mData.read());

        // Before the terms are accepted the report is refused: nothing is sent, and it is dropped.
        System.setProperty("mlite.crash_report.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/crash");
        SharedPrefsProvider.get("pre_tos").edit().putInt("tos_state", 1).commit();
        nextStartUploadPass();
        assertEquals(0, requests.size());
        assertNull(CrashConfig.getInstance().mData.read());
    }
}
