/*
 * A text view styled as a rounded reaction pill, with colors from the theme's color scheme and
 * sizes from dimension resources. When it is attached and an experiment flag is on, it finds the
 * enclosing reactions container and builds a combined transition targeting itself: slide-in, fade,
 * bounds change and scale-out. setHasReactions later starts that transition on the container
 * before toggling visibility. setIsOutbound keeps the slide edge in step with the direction.
 * Detaching drops the transition, so visibility changes after that are not animated.
 */
package com.ralteria.mlite.reactions.view;

import app.mlite.BackgroundUtil;
import app.mlite.ColorBlender;
import app.mlite.ColorOptions;
import app.mlite.ColorRole;
import app.mlite.ExperimentConfig;
import app.mlite.ThemeManager;
import app.mlite.TransitionUtil;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.transition.ChangeBounds;
import androidx.transition.Fade;
import androidx.transition.Slide;
import androidx.transition.Transition;
import androidx.transition.TransitionSet;
import androidx.transition.Visibility;

import com.facebook.mig.lite.colors.interfaces.MigColorScheme;
import com.facebook.transition.Scale;
import com.ralteria.mlite.R;
import com.ralteria.mlite.resources.views.ResTextView;

public class ReactionView extends ResTextView {

  public Transition transition;
  public ViewGroup container;
  public Slide slide;
  public boolean isOutbound = false;

  // Walks up the view hierarchy to the reactions container
  public static ViewGroup findReactionsContainer(View view) {
    // Recurses through parents until it finds a ViewGroup with the reactions container id. It
    // returns null once a parent is not a View, as at the root of the hierarchy.
    if (view instanceof ViewGroup && view.getId() == R.id.reactions_container) {
      return (ViewGroup) view;
    }

    if (view.getParent() instanceof View) {
      return findReactionsContainer((View) view.getParent());
    }

    return null;
  }

  public ReactionView(Context context) {
    super(context);
    applyStyle(context);
  }

  public ReactionView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    applyStyle(context);
  }

  /**
   * Called from both constructors, so every instance gets the same background, size, text and
   * padding. The background uses the scheme-blended pill color, the scheme background as outline
   * color, one dimension, and the pill height repeated four times.
   */
  private void applyStyle(Context context) {
    MigColorScheme colorScheme = ThemeManager.getScheme(context);
    MigColorScheme colorScheme2 = ThemeManager.getScheme(getContext());
    final Resources resources = getResources();
    int reactionPillHeight = resources.getDimensionPixelSize(2131165210);
    int reactionPillColor =
        ColorBlender.blendWithScheme(
            colorScheme2.getColor(ColorRole.REACTION_BUTTON_BACKGROUND, ColorOptions.DEFAULT),
            colorScheme2);
    int outlineColor = colorScheme2.getBackgroundColor();
    getResources();
    float dimensionPixelSize = (float) resources.getDimensionPixelSize(2131165237);
    float f = (float) reactionPillHeight;
    BackgroundUtil.applyRounded(this, reactionPillColor, outlineColor, dimensionPixelSize, f, f, f, f);

    getResources();
    int rvp = resources.getDimensionPixelSize(2131165237);
    setPadding(rvp, 0, rvp, 0);
    getResources();
    setHeight(resources.getDimensionPixelSize(2131165270));
    getResources();
    int rvmw = resources.getDimensionPixelSize(2131165270);
    setMinWidth(rvmw);
    setTextColor(colorScheme.getPrimaryTextColor());
    getResources();
    setTextSize(0, resources.getDimension(2131165291));
    getResources();
    // A multiplier of 1 leaves line height unscaled, so only the extra spacing from the resource
    // applies.
    setLineSpacing(resources.getDimension(2131165330), 1);
    setGravity(17);
    getResources();
    int rvi = resources.getDimensionPixelSize(2131165197);
    getResources();
    int rvs = resources.getDimensionPixelSize(2131165190);
    // This call replaces the symmetric padding set above, so the final start and end padding come
    // from two different dimensions.
    setPadding(rvs, 0, rvi, 0);
  }

  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();

    // container is assigned only when the flag is on. If the flag is off or no container is found,
    // no transition is built, and setHasReactions then changes visibility without animation.
    if (ExperimentConfig.getInstance().getBoolean(1, (short) -32554, false) && (container = findReactionsContainer(this)) != null) {
      TransitionSet changeSet = new TransitionSet();
      changeSet.addTarget(this);

      // Outbound reactions slide from the end edge and inbound ones from the start edge;
      // setIsOutbound updates this Slide later.
      int direction = isOutbound ? Gravity.END : Gravity.START;
      slide = new Slide(direction);
      slide.setMode(androidx.transition.Visibility.MODE_IN);
      changeSet.addTransition(slide);
      changeSet.addTransition(new Fade());
      changeSet.addTransition(new ChangeBounds());

      androidx.transition.Visibility s = new Scale();
      // Slide applies only to appearing and Scale only to disappearing, and ORDERING_TOGETHER runs
      // all four transitions at the same time.
      s.setMode(androidx.transition.Visibility.MODE_OUT);
      changeSet.addTransition(s);
      changeSet.setOrdering(TransitionSet.ORDERING_TOGETHER);

      this.transition = changeSet;
    }
  }

  @Override
  public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    if (transition != null) {
      transition = null;
    }
  }

  public void setHasReactions(boolean hasReactions) {
    if (transition != null && container != null) {
      // beginDelayed has to run before the visibility change so the transition sees both the old
      // and new states.
      TransitionUtil.beginDelayed(container, transition);
    }
    // Placing the pivot at the view's top-right corner makes the scale-out shrink toward that
    // corner.
    setPivotX(getWidth());
    setPivotY(0);
    setVisibility(hasReactions ? View.VISIBLE : View.GONE);
  }

  public void setIsOutbound(boolean isOutbound) {
    this.isOutbound = isOutbound;
    if (slide != null) {
      // Only the edge is changed, so a transition that has already been built follows the new
      // direction without being rebuilt.
      slide.setSlideEdge(isOutbound ? Gravity.END : Gravity.START);
    }
  }
}
