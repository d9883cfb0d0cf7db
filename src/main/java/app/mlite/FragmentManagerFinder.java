package app.mlite;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.fragment.app.FragmentActivity;

/**
 * Finds the fragment controller of the screen that holds a view: the one stored on an ancestor
 * under the content-manager tag, else one over the activity's content view.
 */
public final class FragmentManagerFinder {
    /** View tag under which a screen stores its fragment controller. */
    public static final int CONTROLLER_TAG = 2131296483;

    private FragmentManagerFinder() {
    }

    public static FragmentController find(View view) {
        View current = view;
        while (current != null) {
            Object tag = current.getTag(CONTROLLER_TAG);
            if (tag instanceof FragmentController) {
                return (FragmentController) tag;
            }
            ViewParent parent = current.getParent();
            current = parent instanceof View ? (View) parent : null;
        }
        FragmentActivity activity = activityOf(view.getContext());
        if (activity == null) {
            throw new IllegalStateException("View is not in a FragmentActivity");
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The screen's controller is the settings navigator, the type that the plugins take it as.
        FragmentController controller = new SettingsNavigator(activity);
        content.setTag(CONTROLLER_TAG, controller);
        return controller;
    }

    public static FragmentController forView(View view) {
        return find(view);
    }

    public static FragmentController findController(View view) {
        return find(view);
    }

    public static FragmentController findFragmentManager(View view) {
        return find(view);
    }

    private static FragmentActivity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            if (context instanceof Activity) {
                return null;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
