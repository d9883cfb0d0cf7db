package app.mlite;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * The tab row of an extension sheet. It opens by growing from no height to its measured height
 * while fading in, and is dismissed the other way; AnimationUpdateListener feeds each animated
 * height to updateForward (opening) or updateBackward (closing).
 */
public class AnimatedTabLayout extends LinearLayout {
    private static final long DURATION_MS = 200;

    public int expandedHeight;
    private ValueAnimator animator;
    private boolean animatingForward;

    public AnimatedTabLayout(Context context) {
        super(context);
    }

    public AnimatedTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isAnimatingForward() {
        return animatingForward;
    }

    /** How far the height value is between closed (0) and open (1). */
    public static float progressForValue(AnimatedTabLayout layout, int value) {
        if (layout.expandedHeight <= 0) {
            return 1f;
        }
        return Math.max(0f, Math.min(1f, value / (float) layout.expandedHeight));
    }

    /** Opening: the row grows to value and fades in with the progress. */
    public static void updateForward(AnimatedTabLayout layout, int value, float progress) {
        layout.setVisibility(View.VISIBLE);
        setHeight(layout, value);
        layout.setAlpha(progress);
    }

    /** Closing: the row shrinks to value and fades out; at no height it is hidden. */
    public static void updateBackward(AnimatedTabLayout layout, int value, float progress) {
        setHeight(layout, value);
        layout.setAlpha(progress);
        if (value <= 0) {
            layout.setVisibility(View.GONE);
        }
    }

    /** Opens (expanded) or closes the row, animated; endAction (may be null) runs after. */
    public static void setExpanded(AnimatedTabLayout layout, boolean expanded, Runnable endAction) {
        animateTo(layout, expanded, true, endAction);
    }

    /** Closes the row, animated or at once; endAction (may be null) runs after. */
    public static void dismiss(AnimatedTabLayout layout, boolean animate, Runnable endAction) {
        animateTo(layout, false, animate, endAction);
    }

    private static void animateTo(final AnimatedTabLayout layout, boolean open, boolean animate,
            final Runnable endAction) {
        if (layout.animator != null) {
            layout.animator.cancel();
        }
        if (open && layout.expandedHeight <= 0) {
            layout.measure(MeasureSpec.makeMeasureSpec(Math.max(layout.getWidth(), 0), MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            layout.expandedHeight = layout.getMeasuredHeight();
        }
        layout.animatingForward = open;
        int from = layout.getVisibility() == View.VISIBLE ? layout.getHeight() : 0;
        int to = open ? layout.expandedHeight : 0;
        if (!animate) {
            if (open) {
                updateForward(layout, to, 1f);
            } else {
                updateBackward(layout, 0, 0f);
            }
            if (endAction != null) {
                endAction.run();
            }
            return;
        }
        ValueAnimator valueAnimator = ValueAnimator.ofInt(from, to);
        valueAnimator.setDuration(DURATION_MS);
        valueAnimator.addUpdateListener(new AnimationUpdateListener(layout));
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                layout.animator = null;
                if (endAction != null) {
                    endAction.run();
                }
            }
        });
        layout.animator = valueAnimator;
        valueAnimator.start();
    }

    private static void setHeight(AnimatedTabLayout layout, int height) {
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        if (params != null && params.height != height) {
            params.height = height;
            layout.setLayoutParams(params);
        }
    }
}
