/*
 * Walks the app's first screens in one Robolectric test and reports them on standard out and as an
 * image, with nothing asserted. show chains up to five activities. It builds each with setup, then
 * drains the main looper so the activity it starts next is recorded. print walks the last
 * activity's view tree and write draws it.
 */
package com.ralteria.mlite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.msys.mci.network.MessagingBrokerStandIn;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

/**
 * The README's start command: Robolectric creates the Application named in the manifest, then
 * this starts the launcher activity (or the activity class or intent action given in the system
 * property app.start), follows the activities that it starts in turn, prints the visible views
 * and their texts, and writes a PNG of the screen to target/screen.png. The messaging server's
 * stand-in (MessagingBrokerStandIn) runs meanwhile, for the app's live connection.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Port 0 takes any free port. The broker is closed only after show returns or throws.
        try (MessagingBrokerStandIn broker = MessagingBrokerStandIn.start(0).useAsServer()) {
            show();
        }
    }

    private static void show() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        System.out.println("[start] application: " + app.getClass().getName());
        Intent intent = firstIntent(app, System.getProperty("app.start", ""));
        Activity shown = null;
        // At most five activities, so two activities that keep starting each other cannot loop
        // forever.
        for (int step = 0; step < 5 && intent != null; step++) {
            ComponentName component = resolve(app, intent);
            System.out.println("[start] starting " + component.getClassName() + " for " + intent);
            Class<? extends Activity> type =
                Class.forName(component.getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(type, intent.setComponent(component)).setup();
            shown = controller.get();
            // Runs posted main-thread work, which may be what starts the next activity.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            intent = shadowOf(shown).getNextStartedActivity();
            // An implicit intent that no activity matches ends the chain while the current
            // activity stays. An intent with a component always resolves.
            if (intent != null && !shown.isFinishing() && resolve(app, intent) == null) {
                intent = null;
            }
        }
        System.out.println("[start] screen of " + shown.getClass().getName() + ":");
        View root = shown.getWindow().getDecorView();
        print(root, "  ");
        write(root, new File("target/screen.png"));
    }

    private static Intent firstIntent(android.app.Application app, String start) {
        // With no app.start set, the package's launcher intent is used.
        if (start.isEmpty()) {
            return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        }
        try {
            // A name that loads as a class is taken as an activity. Anything else is an action
            // within the app's own package.
            Class.forName(start);
            return new Intent().setClassName(app, start);
        } catch (ClassNotFoundException notAClass) {
            return new Intent(start).setPackage(app.getPackageName());
        }
    }

    private static ComponentName resolve(android.app.Application app, Intent intent) {
        if (intent.getComponent() != null) {
            return intent.getComponent();
        }
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
        if (found.isEmpty()) {
            return null;
        }
        // When several activities answer the intent, the first is used.
        return new ComponentName(
            found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
    }

    private static void print(View view, String indent) {
        // A view that is not visible is skipped with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException noName) {
                // getResourceEntryName throws for an id with no resource entry, so the hex id is
                // printed instead.
                line.append(" #").append(Integer.toHexString(view.getId()));
            }
        }
        // Text wins over the content description. An empty TextView falls back to its description.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        } else if (view.getContentDescription() != null) {
            line.append(" [").append(view.getContentDescription()).append(']');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private static void write(View root, File file) throws Exception {
        // Bitmap.createBitmap rejects a zero width or height, so a view never laid out still
        // yields a 1 × 1 image.
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // target/screen.png is relative, so it lands under the run's working directory.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] wrote " + file.getAbsolutePath() + " (" + width + "x" + height + ")");
    }
}
