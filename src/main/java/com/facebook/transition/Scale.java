/*
 * Visibility transition that animates a view's scaleX and scaleY together. captureStartValues and
 * captureEndValues both record the view's current scale under two string keys. createAnimator
 * reads those keys back so a transition interrupted mid-animation can resume from the recorded
 * scale. It builds an AnimatorSet of two ObjectAnimators and attaches a ScaleResetListener to the
 * transition. That listener receives the view and the scale it had when the animator was created.
 */
package com.facebook.transition;

import app.mlite.ScaleResetListener;
import androidx.transition.TransitionValues;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.transition.Visibility;

import java.util.Map;

public final class Scale extends Visibility {
    /**
     * Set to 0 by the no-argument constructor; the Context/AttributeSet constructor leaves it at
     * Java's default of 0.
     */
    public float startScale;

    /**
     * Both fromScale and toScale are multipliers of the view's current scale. For example, with
     * scaleX 2, fromScale 0 and toScale 1, X animates from 0 to 2.
     */
    public static Animator createAnimator(Scale scale, View view, float fromScale, float toScale, TransitionValues transitionValues) {
        float scaleX = view.getScaleX();
        float scaleY = view.getScaleY();
        float startScaleX = scaleX * fromScale;
        float endScaleX = scaleX * toScale;
        float startScaleY = fromScale * scaleY;
        float endScaleY = toScale * scaleY;
        // A recorded value replaces the computed start only when it differs from the view's
        // current scale. In the example above, a recorded scaleX of 1.5 makes X animate from 1.5
        // to 2 instead of from 0.
        if (transitionValues != null) {
            Map values = transitionValues.values;
            Float scaleXValue = (Float) values.get("facebook:scale:X");
            Float scaleYValue = (Float) values.get("facebook:scale:Y");
            if (scaleXValue != null) {
                float floatValue = scaleXValue;
                if (floatValue != scaleX) {
                    startScaleX = floatValue;
                }
            }
            if (scaleYValue != null) {
                float floatValue = scaleYValue;
                if (floatValue != scaleY) {
                    startScaleY = floatValue;
                }
            }
        }
        // The view is placed at the start scale right away, so it does not show its old scale
        // before the animator's first frame.
        view.setScaleX(startScaleX);
        view.setScaleY(startScaleY);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, View.SCALE_X, new float[]{startScaleX, endScaleX}),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, new float[]{startScaleY, endScaleY}));
        // The listener is added to the transition, not to the returned set, and receives the scale
        // values read at entry.
        scale.addListener(new ScaleResetListener(scale, view, scaleX, scaleY));
        return animatorSet;
    }

    /**
     * Stores boxed Floats under the same keys that createAnimator later reads and casts back to
     * Float.
     */
    public static void captureValues(TransitionValues transitionValues) {
        Map values = transitionValues.values;
        values.put("facebook:scale:X", transitionValues.view.getScaleX());
        values.put("facebook:scale:Y", transitionValues.view.getScaleY());
    }

    @Override
    public final void captureStartValues(TransitionValues transitionValues) {
        super.captureStartValues(transitionValues);
        captureValues(transitionValues);
    }

    @Override
    public final void captureEndValues(TransitionValues transitionValues) {
        super.captureEndValues(transitionValues);
        captureValues(transitionValues);
    }

    /**
     * With the fixed bounds 0 and 1, neither check throws, so startScale ends up as 0.
     */
    public Scale() {
        Float minScale = 0.0F;
        Float maxScale = 1.0F;
        if (minScale.compareTo(minScale) < 0) {
            String message = "Expected a value larger than min (" + minScale + ") but got " + minScale;
            throw new IllegalStateException(message);
        }
        if (minScale.compareTo(maxScale) > 0) {
            String message = "Expected a value smaller than max (" + maxScale + ") but got " + minScale;
            throw new IllegalStateException(message);
        }
        startScale = minScale;
    }

    public Scale(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
