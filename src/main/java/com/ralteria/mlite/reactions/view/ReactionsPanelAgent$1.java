/*
 * A Runnable that captures an animator and a target rectangle. When run, it positions the
 * animator's panel at those bounds, so the positioning can happen later than the moment the bounds
 * were captured.
 */
package com.ralteria.mlite.reactions.view;

import app.mlite.ReactionsAnimator;

import android.graphics.Rect;

public final class ReactionsPanelAgent$1 implements Runnable
{
    public final ReactionsAnimator val$animator;
    public final Rect val$bounds;
    
    public ReactionsPanelAgent$1(final ReactionsAnimator val$animator, final Rect val$bounds) {
        this.val$animator = val$animator;
        this.val$bounds = val$bounds;
    }
    
    @Override
    public final void run() {
        final ReactionsAnimator val$animator = this.val$animator;
        val$animator.container.getResources();
        val$animator.positionPanel(this.val$bounds);
    }
}
