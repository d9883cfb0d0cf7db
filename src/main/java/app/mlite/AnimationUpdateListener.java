/*
 * Passes each frame of an integer ValueAnimator to AnimatedTabLayout: the frame value becomes a
 * progress, and the layout's current direction picks the forward or backward update.
 */
package app.mlite;

import android.animation.ValueAnimator;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final AnimatedTabLayout animator;

    public AnimationUpdateListener(AnimatedTabLayout animatedTabLayout) {
        this.animator = animatedTabLayout;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must animate int values, since any other type fails this cast.
        int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        float progress = AnimatedTabLayout.progressForValue(this.animator, intValue);
        if (this.animator.isAnimatingForward()) {
            AnimatedTabLayout.updateForward(this.animator, intValue, progress);
        } else {
            AnimatedTabLayout.updateBackward(this.animator, intValue, progress);
        }
    }
}
