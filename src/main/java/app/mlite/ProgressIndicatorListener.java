/*
 * Drives the story reply progress indicator from scroll changes. A first scroll value of 0 resets
 * the indicator; any other value stops its running animation and keeps the progress reached so
 * far.
 */
package app.mlite;

import android.animation.ValueAnimator;

import com.ralteria.mlite.components.progressindicator.HorizontalProgressIndicatorView;

public final class ProgressIndicatorListener implements ScrollChangeListener {
    public final StoryViewerReplyController host;

    public ProgressIndicatorListener(StoryViewerReplyController host) {
        this.host = host;
    }

    @Override
    public final void onScrollChanged(int i, int i2, int i3, int i4) {
        if (i == 0) {
            this.host.progressHolder.progressIndicator.reset();
            return;
        }
        HorizontalProgressIndicatorView horizontalProgressIndicatorView = this.host.progressHolder.progressIndicator;
        ValueAnimator valueAnimator = horizontalProgressIndicatorView.animator;
        // With no animator there is nothing running, so the progress is left as it is.
        if (valueAnimator != null) {
            valueAnimator.cancel();
            // Keep the progress where the cancelled animation stopped
            horizontalProgressIndicatorView.progress = ((Float) horizontalProgressIndicatorView.animator.getAnimatedValue()).floatValue();
        }
    }
}
