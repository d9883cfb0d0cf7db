package com.ralteria.mlite.crashreporting;

import static com.ralteria.mlite.Screens.launch;
import static com.ralteria.mlite.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.QueuedWork;

import app.mlite.AnrDetector;
import app.mlite.SharedPrefsProvider;
import com.facebook.fblibraries.reports.ReportServerStandIn;
import com.ralteria.mlite.ProcessPerTest;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.stream.Stream;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * Two starts of the app, each a process of its own: in the first a thread crashes and the main
 * thread hangs; the second sends the crash and the ANR trace to the crash-report server and the
 * first start's app-state report to the Lacrima server. The device's data goes from the one to
 * the other through target/earlier-start.
 */
@RunWith(ProcessPerTest.class)
@LazyApplication(LazyLoad.ON)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class NextStartReportsTest {
    private static final Path SAVED = Path.of("target", "earlier-start");

    /** The app's data folder of this process, before the app starts. */
    private static Path data() {
        return RuntimeEnvironment.getTempDirectory().createIfNotExists("com.ralteria.mlite-dataDir");
    }

    @Test
    public void a_earlierStartCrashesAndHangs() throws Exception {
        // A signed-in user whose experiment values turn the app-state logger on.
        write(data().resolve("shared_prefs/user_session.xml"), "<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n"
                + "<map><string name=\"user_id\">100001</string><string name=\"access_token\">token-1</string></map>\n");
        write(data().resolve("app_qe_sessioned/100001.properties"), "-32264=true\n");
        // A new process has no crash handler yet; the JVM keeps those of earlier tests' apps.
        Thread.setDefaultUncaughtExceptionHandler(null);
        launch();
        SharedPrefsProvider.get("pre_tos").edit().putInt("tos_state", 2).commit();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if ("CrashUploadManager".equals(thread.getName())) {
                thread.join(10_000);
            }
        }
        waitFor(() -> AnrDetector.anrDetector != null);

        Thread worker = new Thread(() -> {
            throw new IllegalStateException("boom in worker");
        }, "worker");
        worker.start();
        worker.join();
        // The main thread (this test) handles no message while the clock passes the limit.
        ShadowSystemClock.advanceBy(Duration.ofMillis(AnrDetector.ANR_TIMEOUT_MS + 1000));
        File report = new File(RuntimeEnvironment.getApplication().getCacheDir(), "anr_report_0.dmp");
        for (int i = 0; i < 50 && !report.exists(); i++) {
            Thread.sleep(100);
        }
        assertTrue(report.exists());

        QueuedWork.waitToFinish();
        delete(SAVED);
        copy(data(), SAVED);
    }

    @Test
    public void b_nextStartSendsTheCrashTheAnrAndTheAppState() throws Exception {
        assertTrue("runs after a_earlierStartCrashesAndHangs", Files.isDirectory(SAVED));
        Thread.setDefaultUncaughtExceptionHandler(null);
        copy(SAVED, data());
        // The app reads the Lacrima address once, when it starts: the servers come first.
        try (ReportServerStandIn crashReports = ReportServerStandIn.start(0).useAsCrashReportServer();
                ReportServerStandIn lacrima = ReportServerStandIn.start(0).useAsLacrimaServer()) {
            RuntimeEnvironment.getApplication();
            for (int i = 0; i < 3 && (crashReports.reports.size() < 2 || lacrima.reports.isEmpty()); i++) {
                waitFor(() -> crashReports.reports.size() >= 2 && !lacrima.reports.isEmpty());
            }

            assertEquals(2, crashReports.reports.size());
            String sent = crashReports.reports.get(0).body + "\n" + crashReports.reports.get(1).body;
            assertTrue(sent, sent.contains("java.lang.IllegalStateException: boom in worker"));
            assertTrue(sent, sent.contains("a_earlierStartCrashesAndHangs"));
            assertTrue(lacrima.reports.get(0).body, lacrima.reports.get(0).body.contains("fbandroid_cold_start"));
        } finally {
            delete(SAVED);
        }
    }

    private static void write(Path file, String text) throws IOException {
        Files.createDirectories(file.getParent());
        Files.write(file, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void copy(Path from, Path to) throws IOException {
        try (Stream<Path> files = Files.walk(from)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Path copy = to.resolve(from.relativize(file).toString());
                if (Files.isDirectory(file)) {
                    Files.createDirectories(copy);
                } else {
                    Files.copy(file, copy, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    private static void delete(Path dir) throws IOException {
        if (Files.exists(dir)) {
            try (Stream<Path> files = Files.walk(dir)) {
                files.sorted((a, b) -> b.compareTo(a)).forEach(file -> file.toFile().delete());
            }
        }
    }
}
