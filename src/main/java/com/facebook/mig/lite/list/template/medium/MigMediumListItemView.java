/*
 * Builds the same four-container row as the large variant, but the text column begins at a
 * distance read from a dimension rather than after the tile's measured width, so text lines up
 * across rows whose tiles differ. Construction inflates and caches the containers, stores that
 * distance in textStartOffset and sets padding. onMeasure and onLayout both read textStartOffset,
 * so it has to be set before the first measure pass. The minimum height comes from a separate
 * medium dimension.
 */
package com.facebook.mig.lite.list.template.medium;

import app.mlite.AccessibilityCompat;
import app.mlite.ContextThemeHelper;
import app.mlite.Preconditions;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.mig.lite.list.view.SingleChildFrameLayout;

public class MigMediumListItemView extends ViewGroup {
  public SingleChildFrameLayout accessoryContainer;
  public SingleChildFrameLayout subtitleContainer;
  public SingleChildFrameLayout tileContainer;
  public SingleChildFrameLayout titleContainer;
  /**
   * Pixel distance from the view's left edge to the text column; onMeasure subtracts the left
   * padding from it to get the width reserved ahead of the text.
   */
  public int textStartOffset;

  public MigMediumListItemView(Context context) {
    this(context, null, 0);
  }

  public MigMediumListItemView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public MigMediumListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews(context);
  }

  /**
   * Returns measured height plus vertical margins, or 0 for a GONE container; only meaningful
   * after measurement, and the cast needs the MarginLayoutParams the generate methods below
   * supply.
   */
  public static int getOuterHeight(SingleChildFrameLayout layout) {
    if (layout.getVisibility() == View.GONE) {
      return 0;
    }
    MarginLayoutParams marginLayoutParams = (MarginLayoutParams)layout.getLayoutParams();
    return layout.getMeasuredHeight() + marginLayoutParams.topMargin + marginLayoutParams.bottomMargin;
  }

  /**
   * Horizontal counterpart of getOuterHeight: measured width plus left and right margins, or 0
   * when GONE.
   */
  public static int getOuterWidth(SingleChildFrameLayout layout) {
    if (layout.getVisibility() == View.GONE) {
      return 0;
    }
    MarginLayoutParams marginLayoutParams = (MarginLayoutParams)layout.getLayoutParams();
    return layout.getMeasuredWidth() + marginLayoutParams.leftMargin + marginLayoutParams.rightMargin;
  }

  private void initViews(Context context) {
    // The containers are attached directly to this group; the state check expects exactly four
    // children, and each lookup below throws a NullPointerException for a missing id, so a wrong
    // layout fails here.
    LayoutInflater.from(context).inflate(R.layout.item_medium_view, this, true);
    Preconditions.checkState(getChildCount() == 4, null);
    View titleView = findViewById(R.id.view_title_container);
    if (titleView == null) {
      throw new NullPointerException();
    }
    titleContainer = (SingleChildFrameLayout) titleView;
    View subtitleView = findViewById(R.id.view_subtitle_container);
    if (subtitleView == null) {
      throw new NullPointerException();
    }
    subtitleContainer = (SingleChildFrameLayout) subtitleView;
    View tileView = findViewById(R.id.view_tile_container);
    if (tileView == null) {
      throw new NullPointerException();
    }
    tileContainer = (SingleChildFrameLayout) tileView;
    View accessoryView = findViewById(R.id.view_accessory_container);
    if (accessoryView == null) {
      throw new NullPointerException();
    }
    accessoryContainer = (SingleChildFrameLayout) accessoryView;
    // In onLayout, textLeft = paddingLeft + (textStartOffset - paddingLeft), which is
    // textStartOffset itself: an offset of 72 places the text at x = 72 whatever the padding.
    textStartOffset = getResources().getDimensionPixelSize(R.dimen.standard_component_medium_text_start);
    int horizontalPadding = context.getResources().getDimensionPixelSize(R.dimen.standard_component_inset);
    int verticalPadding = context.getResources().getDimensionPixelSize(R.dimen.standard_component_large_text_size);
    // Both measure and layout read this padding back, so changing it here moves the tile, the
    // accessory and the measured size.
    setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
    AccessibilityCompat.apply(this, ContextThemeHelper.forContext(getContext()));
  }

  /**
   * Only MarginLayoutParams are accepted, which keeps the helper and onLayout casts valid;
   * defaults are wrap_content (-2) both ways.
   */
  @Override
  public final boolean checkLayoutParams(LayoutParams params) {
    return params instanceof MarginLayoutParams;
  }

  @Override
  public final LayoutParams generateDefaultLayoutParams() {
    return new MarginLayoutParams(-2, -2);
  }

  @Override
  public final LayoutParams generateLayoutParams(AttributeSet attrs) {
    return new MarginLayoutParams(getContext(), attrs);
  }

  @Override
  public final LayoutParams generateLayoutParams(LayoutParams params) {
    return new MarginLayoutParams(params);
  }

  public SingleChildFrameLayout getAccessoryContainer() {
    return accessoryContainer;
  }

  public SingleChildFrameLayout getSubtitleContainer() {
    return subtitleContainer;
  }

  /**
   * Acts as the height floor in onMeasure, subject to the parent's spec through resolveSize.
   */
  @Override
  public int getSuggestedMinimumHeight() {
    return getResources().getDimensionPixelSize(R.dimen.standard_component_medium_min_height);
  }

  public SingleChildFrameLayout getTileContainer() {
    return tileContainer;
  }

  public SingleChildFrameLayout getTitleContainer() {
    return titleContainer;
  }

  @Override
  public final void onLayout(boolean changed, int l, int t, int r, int b) {
    int left = getPaddingLeft();
    int right = getWidth() - getPaddingRight();
    // Evaluates as (paddingTop + height - paddingBottom) >> 1, the content midpoint: height 80
    // with 12 px padding each side gives (12 + 68) >> 1 = 40.
    int centerY = getPaddingTop() + (getHeight() - getPaddingBottom()) >> 1;
    if (tileContainer.getVisibility() != View.GONE) {
      int width = tileContainer.getMeasuredWidth();
      int height = tileContainer.getMeasuredHeight();
      tileContainer.layout(left, centerY - (height >> 1), left + width, height + (centerY - (height >> 1)));
    }
    // The accessory's right edge is pinned to the right padding edge and it is centred vertically
    // like the tile.
    if (accessoryContainer.getVisibility() != View.GONE) {
      int width = accessoryContainer.getMeasuredWidth();
      int height = accessoryContainer.getMeasuredHeight();
      accessoryContainer.layout(right - width, centerY - (height >> 1), right - width + width, height + (centerY - (height >> 1)));
    }
    // The title and subtitle are centred as one block whose height includes the subtitle's
    // margins: title 18 and subtitle 14 with a 2 px top margin give 34, so textTop is 40 - 17 =
    // 23.
    int titleHeight = 0 + titleContainer.getMeasuredHeight();
    int textHeight = titleHeight;
    if (subtitleContainer.getVisibility() != View.GONE) {
      textHeight = titleHeight + getOuterHeight(subtitleContainer);
    }
    // Text column starts at a fixed offset, regardless of the tile width
    int textLeft = left + (textStartOffset - getPaddingLeft());
    int textTop = centerY - (textHeight >> 1);
    titleContainer.layout(textLeft, textTop, textLeft + titleContainer.getMeasuredWidth(), textTop + titleContainer.getMeasuredHeight());
    if (subtitleContainer.getVisibility() != View.GONE) {
      MarginLayoutParams marginLayoutParams = (MarginLayoutParams)subtitleContainer.getLayoutParams();
      // Continuing the example, the subtitle top is 23 + 18 + 2 = 43.
      int subtitleTop = textTop + titleContainer.getMeasuredHeight() + marginLayoutParams.topMargin;
      subtitleContainer.layout(textLeft, subtitleTop, subtitleContainer.getMeasuredWidth() + textLeft, subtitleTop + subtitleContainer.getMeasuredHeight());
    }
  }

  /**
   * Before measuring the children, reserves textStartOffset minus the left padding as used width:
   * offset 72 with 16 px padding counts 56 px ahead of the text. The tile is measured against that
   * reserve and its width is not added, because the text starts at the offset either way. The
   * accessory's outer width is added, and the rest goes to the title and subtitle. The subtitle
   * also gets the title's outer height as heightUsed.
   */
  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = textStartOffset - getPaddingLeft();
    int height;
    if (tileContainer.getVisibility() != View.GONE)
      measureChildWithMargins(tileContainer, widthMeasureSpec, width, heightMeasureSpec, 0);
    if (accessoryContainer.getVisibility() != View.GONE) {
      measureChildWithMargins(accessoryContainer, widthMeasureSpec, width, heightMeasureSpec, 0);
      width += getOuterWidth(accessoryContainer);
    }
    measureChildWithMargins(titleContainer, widthMeasureSpec, width, heightMeasureSpec, 0);
    height = getOuterHeight(titleContainer) + 0;
    if (subtitleContainer.getVisibility() != View.GONE) {
      measureChildWithMargins(subtitleContainer, widthMeasureSpec, width, heightMeasureSpec, height);
      height += getOuterHeight(subtitleContainer);
    }
    // The reported width is recomputed from real outer widths, using the tile's measured width
    // rather than the reserved offset; height takes the tallest of tile, text stack and accessory
    // inside the padding.
    width = getPaddingLeft() + getOuterWidth(tileContainer) + Math.max(getOuterWidth(titleContainer), getOuterWidth(subtitleContainer)) + getOuterWidth(accessoryContainer) + getPaddingRight();
    height = getPaddingTop() + Math.max(getOuterHeight(tileContainer), Math.max(height, getOuterHeight(accessoryContainer))) + getPaddingBottom();
    // Applies the suggested minimums, then resolveSize fits each dimension to the parent's measure
    // spec.
    width = Math.max(width, getSuggestedMinimumWidth());
    height = Math.max(height, getSuggestedMinimumHeight());
    setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
  }
}
