/*
 * Animates a view from a source rectangle to its final place with an overshoot. animateTo cancels
 * any running animation and maps the view's visible global rectangle onto the source to get a
 * starting scale and y. It places the view there invisibly, then animates position, scale, alpha
 * and, from API 21, z translation to their resting values. A ReactionsAnimatorListener keeps the
 * animator field pointing at the running animation.
 */
package app.mlite;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;

public final class ReactionsAnimationTarget {
    public static final Interpolator overshootInterpolator = new OvershootInterpolator();

    public final Rect tmpRect = new Rect();
    public final Point tmpPoint = new Point();
    public final Matrix tmpMatrix = new Matrix();
    public final float[] matrixValues = new float[9];
    public final RectF tmpSrcRect = new RectF();
    public final RectF tmpDstRect = new RectF();
    public ViewPropertyAnimator animator = null;

    public final View view;

    public ReactionsAnimationTarget(View psaView) {
        this.view = psaView;
    }

    public final void animateTo(int targetWidth, int targetHeight, int statusBarHeight, Rect sourceRect, boolean isRtl) {
        // Cancel existing animation
        if (this.animator != null) {
            // Cancelling runs the previous listener's onAnimationCancel, which snaps the view to
            // that run's final place before the new run starts.
            this.animator.cancel();
        }

        // Get the view's visible rect in global coordinates
        Point offset = this.tmpPoint;
        offset.set(0, statusBarHeight);

        Rect visibleRect = this.tmpRect;
        this.view.getGlobalVisibleRect(visibleRect, offset);

        // Create matrix to map from current view position to source rect
        RectF srcRectF = this.tmpSrcRect;
        srcRectF.set(visibleRect);

        RectF dstRectF = this.tmpDstRect;
        dstRectF.set(sourceRect);

        Matrix matrix = this.tmpMatrix;
        // START scales uniformly to fit inside the source rect, aligned to its top-left: a 400x100
        // visible rect into a 200x40 source gives scale 0.4, and a source top of 300 with a
        // visible top of 500 gives y translation 300 - 500*0.4 = 100.
        matrix.setRectToRect(srcRectF, dstRectF, Matrix.ScaleToFit.START);

        float[] values = this.matrixValues;
        matrix.getValues(values);

        // Pre position the view for starting the transition animation
        float startScaleX = Math.min(1.0f, values[0]);
        float startScaleY = Math.min(1.0f, values[4]);
        float startY = values[5];

        // The pivot sits at the bottom corner on the leading side, so scaling grows from there.
        float pivotX = isRtl ? (float) this.view.getWidth() : 0.0f;
        float pivotY = (float) this.view.getHeight();

        this.view.setPivotX(pivotX);
        this.view.setPivotY(pivotY);
        this.view.setScaleX(startScaleX);
        this.view.setScaleY(startScaleY);
        // X starts at its final value, so only y, scale, alpha and z change; targetWidth and
        // targetHeight serve as the final x and y.
        this.view.setX((float) targetWidth);
        this.view.setAlpha(0.0f);
        this.view.setY(startY);

        // Animate to the final view position
        ViewPropertyAnimator viewAnimation = this.view.animate()
            .x((float) targetWidth)
            .y((float) targetHeight)
            .scaleX(1.0f)
            .scaleY(1.0f);

        if (Build.VERSION.SDK_INT >= 21) {
            // Start without elevation and animate it back
            float elevation = this.view.getElevation();
            // Elevation APIs exist from API 21; starting at minus the elevation lets the shadow
            // rise back to rest as the view appears.
            this.view.setTranslationZ(-elevation);
            viewAnimation.translationZ(0.0f);
        }

        viewAnimation.alpha(1.0f)
            .setInterpolator(overshootInterpolator);

        viewAnimation.setListener(new ReactionsAnimatorListener(this, viewAnimation, targetWidth, targetHeight));
        viewAnimation.start();
    }
}
