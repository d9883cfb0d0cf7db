/*
 * Restores the scale values given at construction when a Scale transition ends. Start, cancel,
 * pause and resume do nothing, so a cancelled transition leaves the view as it is.
 */
package app.mlite;

import android.view.View;

import androidx.transition.Transition;

import com.facebook.transition.Scale;

/**
 * Puts a view back at the scale it had before a Scale transition once the transition ends, and
 * stops listening.
 */
public final class ScaleResetListener implements Transition.TransitionListener {
    public final Scale scale;
    public final View view;
    public final float scaleX;
    public final float scaleY;

    public ScaleResetListener(Scale scale, View view, float scaleX, float scaleY) {
        this.scale = scale;
        this.view = view;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        view.setScaleX(scaleX);
        view.setScaleY(scaleY);
        // Removing itself makes the restore run once, so a later run of the same transition does
        // not apply these values again.
        transition.removeListener(this);
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }
}
