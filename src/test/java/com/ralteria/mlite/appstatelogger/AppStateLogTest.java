/*
 * Checks that the app-state logger, switched on by a per-user experiment value, keeps one file
 * under the app's state_logs directory whose second byte follows the main activity into the
 * foreground and back out. The application loads lazily, so the session and experiment files
 * written into the data directory exist before RuntimeEnvironment.getApplication() creates it. The
 * test then drives the launcher activity through setup, and later through pause and stop, polling
 * the file with waitFor after each step.
 */
package com.ralteria.mlite.appstatelogger;

import static com.ralteria.mlite.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;

import app.mlite.ActivityState;

import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.coreui.view.MainActivity;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * With the user's experiment (1, -32264) on when the app starts, the app-state file follows the
 * launcher screen into the foreground and back into the background.
 */
@RunWith(ProcessPerTest.class)
@LazyApplication(LazyLoad.ON)
public class AppStateLogTest {

    @Test
    public void stateFileRecordsForegroundAndBackground() throws IOException {
        // The device as the app finds it at start: a signed-in user whose experiment values turn
        // the app-state logger on.
        Path data = RuntimeEnvironment.getTempDirectory().createIfNotExists("com.ralteria.mlite-dataDir");
        // The session file signs in user 100001, and that id names the experiment properties file
        // written next; both files are written before the application is first requested.
        write(data.resolve("shared_prefs/user_session.xml"), "<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n"
                + "<map><string name=\"user_id\">100001</string><string name=\"access_token\">token-1</string></map>\n");
        write(data.resolve("app_qe_sessioned/100001.properties"), "-32264=true\n");

        Application app = RuntimeEnvironment.getApplication();
        // Starting MainActivity from the package's own launch intent makes it start the way a
        // launcher start does.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, launcher).setup();
        // Exactly one log file is expected, and logs is captured once, so each later poll rereads
        // that same file rather than listing the directory again.
        File[] logs = app.getDir("state_logs", 0).listFiles();
        assertNotNull(logs);
        assertEquals(1, logs.length);
        // state returns a char, and it is compared with the enum's log symbol by value.
        waitFor(() -> state(logs[0]) == ActivityState.ACTIVITY_RESUMED.getLogSymbol());
        assertEquals(ActivityState.ACTIVITY_RESUMED.getLogSymbol(), state(logs[0]));

        // Pausing and then stopping sends the activity to the background, after which the recorded
        // symbol should become the stopped one.
        main.pause().stop();
        waitFor(() -> state(logs[0]) == ActivityState.ACTIVITY_STOPPED.getLogSymbol());
        assertEquals(ActivityState.ACTIVITY_STOPPED.getLogSymbol(), state(logs[0]));
    }

    /**
     * Creates any missing parent directory, such as shared_prefs, first; Files.write with no
     * options overwrites a file that already exists.
     */
    private static void write(Path file, String text) throws IOException {
        Files.createDirectories(file.getParent());
        Files.write(file, text.getBytes(StandardCharsets.UTF_8));
    }

    /** The activity state the file records (its second byte). */
    private static char state(File log) {
        // The file is opened read-only and seek(1) skips the first byte; read() returns -1 at end
        // of file, so a file shorter than two bytes gives the char 0xFFFF instead of an exception.
        try (RandomAccessFile in = new RandomAccessFile(log, "r")) {
            in.seek(1);
            return (char) in.read();
        } catch (IOException e) {
            // A file that can't be read fails the test at once rather than being taken for some
            // state.
            throw new AssertionError(e);
        }
    }
}
