/*
 * Base for animating an ExtendedFloatingActionButton. It picks a motion spec, makes one animator
 * per property the spec names, and plays them together as an AnimatorSet. A spec set through
 * setMotionSpec wins; otherwise one is loaded from getMotionSpecResId and cached in
 * showMotionSpec. The AnimatorTracker holds the running animator, so starting one cancels the
 * previous and ending or cancelling clears it. For ExtendedFabShowMotion, width and height are
 * first retargeted from the start layout's size to the end layout's size.
 */
package app.mlite;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.view.View;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.util.ArrayList;
import java.util.List;

public abstract class ExtendedFabAnimator implements FabAnimatable {
    /**
     * Holds the animator currently running on the button, or null once it ends or is cancelled.
     */
    public final AnimatorTracker animatorTracker;
    public final Context context;
    public final ExtendedFloatingActionButton fab;
    /**
     * Only stored and returned by getListeners; nothing in this class iterates it.
     */
    public final ArrayList listeners = new ArrayList();
    /**
     * Set from outside; when non-null it takes priority over the loaded spec in createAnimator.
     */
    public FabMotionSpec pendingMotionSpec;
    /**
     * Cache for the spec loaded from the resource id, filled the first time createAnimator finds
     * no pending spec.
     */
    public FabMotionSpec showMotionSpec;

    @Override
    public final List getListeners() {
        return this.listeners;
    }

    @Override
    public final FabMotionSpec getPendingMotionSpec() {
        return this.pendingMotionSpec;
    }

    public ExtendedFabAnimator(ExtendedFloatingActionButton extendedFloatingActionButton, AnimatorTracker animatorTracker2) {
        this.fab = extendedFloatingActionButton;
        this.context = extendedFloatingActionButton.getContext();
        this.animatorTracker = animatorTracker2;
    }

    @Override
    public void onAnimationEnd() {
        // The animation has already finished, so the tracker only forgets it rather than
        // cancelling it.
        this.animatorTracker.animator = null;
    }

    @Override
    public final void setMotionSpec(FabMotionSpec motionSpec) {
        this.pendingMotionSpec = motionSpec;
    }

    @Override
    public void onAnimationCancel() {
        this.animatorTracker.animator = null;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        AnimatorTracker animatorTracker2 = this.animatorTracker;
        // Any animation still recorded is cancelled before the new one is stored, so the new one
        // does not run alongside it.
        Animator animator2 = animatorTracker2.animator;
        if (animator2 != null) {
            animator2.cancel();
        }
        animatorTracker2.animator = animator;
    }

    /**
     * Opacity drives alpha, scale drives both Y and X scale, and width and height drive
     * ExtendedFloatingActionButton.A09 and A08. A spec with none of these keys yields an empty
     * set.
     */
    private AnimatorSet createAnimatorSet(FabMotionSpec motionSpec) {
        ArrayList arrayList = new ArrayList();
        if (motionSpec.has("opacity")) {
            arrayList.add(motionSpec.createAnimator("opacity", this.fab, View.ALPHA));
        }
        if (motionSpec.has("scale")) {
            ExtendedFloatingActionButton extendedFloatingActionButton = this.fab;
            arrayList.add(motionSpec.createAnimator("scale", extendedFloatingActionButton, View.SCALE_Y));
            arrayList.add(motionSpec.createAnimator("scale", extendedFloatingActionButton, View.SCALE_X));
        }
        if (motionSpec.has("width")) {
            arrayList.add(motionSpec.createAnimator("width", this.fab, ExtendedFloatingActionButton.A09));
        }
        if (motionSpec.has("height")) {
            arrayList.add(motionSpec.createAnimator("height", this.fab, ExtendedFloatingActionButton.A08));
        }
        AnimatorSet animatorSet = new AnimatorSet();
        // All animators start at the same moment rather than one after another.
        AnimatorUtils.playTogether(animatorSet, arrayList);
        return animatorSet;
    }

    @Override
    public final AnimatorSet createAnimator() {
        // Show motion must rewrite its width and height values on each call, so it takes its own
        // path; other subclasses use the chosen spec as it is.
        if (this instanceof ExtendedFabShowMotion) {
            ExtendedFabShowMotion extendedFabShowMotion = (ExtendedFabShowMotion) this;
            // Lookup order is pending spec, then cached spec, then a load from the resource that
            // is cached; a null load result throws NullPointerException.
            FabMotionSpec motionSpec = ((ExtendedFabAnimator) extendedFabShowMotion).pendingMotionSpec;
            if (motionSpec == null) {
                motionSpec = ((ExtendedFabAnimator) extendedFabShowMotion).showMotionSpec;
                if (motionSpec == null) {
                    motionSpec = FabMotionSpec.create(((ExtendedFabAnimator) extendedFabShowMotion).context, extendedFabShowMotion.getMotionSpecResId());
                    ((ExtendedFabAnimator) extendedFabShowMotion).showMotionSpec = motionSpec;
                    if (motionSpec == null) {
                        throw null;
                    }
                }
            }
            // Animate the size from the current layout to the target layout
            if (motionSpec.has("width")) {
                // Only the first values holder of the key is changed. For example, a start layout
                // 56 wide and an end layout 200 wide give a width animation from 56 to 200. The
                // array is put back into the spec, so the cached spec keeps these values for later
                // calls.
                PropertyValuesHolder[] valuesHolders = motionSpec.getValuesHolders("width");
                valuesHolders[0].setFloatValues(new float[]{(float) extendedFabShowMotion.startLayout.getWidth(), (float) extendedFabShowMotion.endLayout.getWidth()});
                motionSpec.valuesHolders.put("width", valuesHolders);
            }
            if (motionSpec.has("height")) {
                PropertyValuesHolder[] valuesHolders2 = motionSpec.getValuesHolders("height");
                valuesHolders2[0].setFloatValues(new float[]{(float) extendedFabShowMotion.startLayout.getHeight(), (float) extendedFabShowMotion.endLayout.getHeight()});
                motionSpec.valuesHolders.put("height", valuesHolders2);
            }
            return ((ExtendedFabAnimator) extendedFabShowMotion).createAnimatorSet(motionSpec);
        }
        // Same lookup order as the show path, without the size retargeting.
        FabMotionSpec motionSpec2 = this.pendingMotionSpec;
        if (motionSpec2 == null) {
            motionSpec2 = this.showMotionSpec;
            if (motionSpec2 == null) {
                this.showMotionSpec = FabMotionSpec.create(this.context, getMotionSpecResId());
                motionSpec2 = this.showMotionSpec;
                if (motionSpec2 == null) {
                    throw null;
                }
            }
        }
        return createAnimatorSet(motionSpec2);
    }
}
