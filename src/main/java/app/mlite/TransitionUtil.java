package app.mlite;

import android.view.ViewGroup;

import androidx.transition.Transition;
import androidx.transition.TransitionManager;

/** Animates the next layout change of a container with a transition. */
public final class TransitionUtil {
    private TransitionUtil() {
    }

    public static void beginDelayed(ViewGroup container, Transition transition) {
        TransitionManager.beginDelayedTransition(container, transition);
    }
}
