/*
 * Keeps ReactionsAnimationTarget's animator field set to the running animation from its start
 * until its end. On cancel it snaps the view to startX and startY, which animateTo fills with the
 * final x and y, and resets scale to 1. This way a run interrupted by a new animateTo leaves the
 * panel at its resting place instead of mid-transition.
 */
package app.mlite;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ReactionsAnimatorListener extends AnimatorListenerAdapter {
    public final ReactionsAnimationTarget owner;
    public final ViewPropertyAnimator animator;
    public final int startX;
    public final int startY;

    public ReactionsAnimatorListener(ReactionsAnimationTarget owner, ViewPropertyAnimator animator, int startX, int startY) {
        this.owner = owner;
        this.animator = animator;
        this.startX = startX;
        this.startY = startY;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
        View view = this.owner.view;
        view.setX((float) this.startX);
        view.setY((float) this.startY);
        view.setScaleX(1.0f);
        view.setScaleY(1.0f);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        this.owner.animator = null;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        this.owner.animator = this.animator;
    }
}
