/*
 * Finds the FragmentActivity behind a context by walking through ContextWrapper layers, and passes
 * its content view and support FragmentManager to FragmentController. It also opens the
 * SharedPreferences file named after the package plus "_preferences", which is the file
 * PreferenceManager uses by default.
 */
package app.mlite;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Opens screens over the settings (or another) screen of a context's activity, and gives access to
 * the app's default preferences, where the notification settings are kept.
 */
public class SettingsNavigator extends FragmentController {
    public final Context context;
    public final SharedPreferences prefs;

    public SettingsNavigator(Context context) {
        super(contentOf(context), fragmentManagerOf(context));
        this.context = context;
        this.prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    private static FragmentActivity activityOf(Context context) {
        // Unwraps base contexts until a FragmentActivity appears. A plain Activity or a context
        // that is not a wrapper ends the search and throws, because the constructor needs both the
        // content view and the fragment manager.
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            if (context instanceof Activity) {
                break;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalArgumentException("SettingsNavigator needs the context of a FragmentActivity");
    }

    private static ViewGroup contentOf(Context context) {
        return activityOf(context).findViewById(android.R.id.content);
    }

    private static FragmentManager fragmentManagerOf(Context context) {
        return activityOf(context).getSupportFragmentManager();
    }
}
