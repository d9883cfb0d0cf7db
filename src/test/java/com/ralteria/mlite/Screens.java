package com.ralteria.mlite;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.mlite.AccountServiceProvider;
import app.mlite.AccountSwitchState;
import app.mlite.BackgroundExecutors;
import app.mlite.DatabaseProvider;
import app.mlite.IntentFactory;
import app.mlite.JobManager;
import app.mlite.ThreadOpener;
import com.ralteria.mlite.common.threadkey.ThreadKey;
import com.ralteria.mlite.coreui.view.MainActivity;
import com.ralteria.mlite.threadview.view.ThreadViewActivity;
import com.ralteria.mlite.threadview.view.ThreadViewFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * What the screen tests share: signing in, storing rows, opening the app's screens as it opens
 * them, waiting for its background loads, and finding a shown text.
 */
public final class Screens {
    private Screens() {
    }

    /**
     * Runs the main looper until the condition holds, for up to ten seconds of real time: the app
     * loads on background threads, and Robolectric's SystemClock.sleep only moves its fake clock.
     */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits for the app's own start tasks and the boot batch that they queue: that batch makes
     * every stored job due at once.
     */
    public static void awaitStartTasks() throws Exception {
        ThreadPoolExecutor background = (ThreadPoolExecutor) BackgroundExecutors.executor;
        // Idle for a tenth of a second in a row: a worker that has just taken a task counts as idle.
        for (int i = 0, idle = 0; i < 250 && idle < 5; i++) {
            idle = background.getActiveCount() > 0 || !background.getQueue().isEmpty() ? 0 : idle + 1;
            Thread.sleep(20);
        }
        JobManager.getInstance().executor.submit(() -> { }).get(10, TimeUnit.SECONDS);
    }

    /** The visible text view under view (itself included) whose text is text, or null. */
    public static View find(View view, String text) {
        return find(view, shown -> text.contentEquals(shown));
    }

    /** Waits for the list row that shows text and clicks it; true when the row took the click. */
    public static boolean clickRow(View screen, String text) {
        waitFor(() -> find(screen, text) != null);
        View row = find(screen, text);
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        return row.performClick();
    }

    /** The visible text view under view (itself included) whose text matches, or null. */
    public static View find(View view, Predicate<CharSequence> matches) {
        if (view instanceof TextView && matches.test(((TextView) view).getText())) {
            return view.getVisibility() == View.VISIBLE ? view : null;
        }
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), matches);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Signs the test's user in, as a finished sign-in does. */
    public static void signIn() {
        AccountServiceProvider.accountService.onLogin(new AccountSwitchState("100001", "token-1"), true, null);
    }

    /** Stores one row in a table of the app's database: column names and values in turn. */
    public static void store(String table, Object... columnsAndValues) {
        ContentValues row = new ContentValues();
        for (int i = 0; i < columnsAndValues.length; i += 2) {
            row.putObject((String) columnsAndValues[i], columnsAndValues[i + 1]);
        }
        DatabaseProvider.instance.getWritableDatabase().insert(table, null, row);
    }

    /** Starts the app from its launcher icon. */
    public static MainActivity launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Starts the app signed in from its launcher and opens its settings tab with a tap. */
    public static MainActivity openSettingsTab() {
        signIn();
        return openSettingsTabAsSignedIn();
    }

    /** Starts the app from its launcher as the user signed in now and opens its settings tab. */
    public static MainActivity openSettingsTabAsSignedIn() {
        MainActivity main = launch();
        View screen = main.getWindow().getDecorView();
        Context app = RuntimeEnvironment.getApplication();
        waitFor(() -> find(screen, app.getString(R.string.main_tab_settings)) != null);
        ((View) find(screen, app.getString(R.string.main_tab_settings)).getParent()).performClick();
        waitFor(() -> find(screen, app.getString(R.string.settings_accounts_row)) != null);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drop what the launch itself started
        }
        return main;
    }

    /** Opens a conversation as a tap on it in the inbox does. */
    public static ThreadViewActivity openThread(String threadKey, String name) {
        Intent intent = IntentFactory.create(new ThreadKey(threadKey), name, null, false, true,
                ThreadOpener.ENTRY_POINT_INBOX);
        return Robolectric.buildActivity(ThreadViewActivity.class, intent).setup().get();
    }

    /** The composer button of an entry type (see ComposerTypeController: 7 is the gallery) in an open conversation. */
    public static View composerButton(ThreadViewActivity activity, int type) {
        ThreadViewFragment fragment = (ThreadViewFragment) activity.getSupportFragmentManager().getFragments().get(0);
        return (View) fragment.composerTypes.host.composerTypes.inlineComposerState.selectionState
                .composerBar.buttonsByType.get(Integer.valueOf(type));
    }

    /** Writes a photo of one colour (PNG or JPEG by its name) into the device's pictures. */
    public static File storePhoto(String name, int width, int height, int color) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File photo = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(name.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 95, out);
        }
        return photo;
    }
}
