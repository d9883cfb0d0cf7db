/*
 * Lays out a list row from four inflated containers: a tile at the start, an accessory at the end,
 * and a title with an optional subtitle stacked between them. Construction inflates the children,
 * caches the containers in public fields and sets padding, so the fields are non-null before any
 * measure or layout pass. onMeasure sizes the tile and accessory first and lets the text take the
 * width that is left. onLayout then centres the tile, the accessory and the text block on the
 * content area's vertical midpoint. Both passes count a GONE container as zero size through the
 * outer-size helpers.
 */
package com.facebook.mig.lite.list.template.large;

import app.mlite.AccessibilityCompat;
import app.mlite.ContextThemeHelper;
import app.mlite.Preconditions;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.mig.lite.list.view.SingleChildFrameLayout;

public class MigLargeListItemView extends ViewGroup {
  public SingleChildFrameLayout accessoryContainer;
  public SingleChildFrameLayout subtitleContainer;
  public SingleChildFrameLayout tileContainer;
  public SingleChildFrameLayout titleContainer;

  public MigLargeListItemView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public MigLargeListItemView(Context context, AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews(context);
  }

  /**
   * Returns the measured height plus top and bottom margins, or 0 for a GONE container, so callers
   * can add rows without checking visibility. The value only holds after the container has been
   * measured. The cast relies on children carrying MarginLayoutParams, which the generate methods
   * below produce.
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
    // With attachToRoot the layout's children are added directly to this group, and the state
    // check expects exactly four of them, so the layout should hold only the four containers
    // looked up below.
    LayoutInflater.from(context).inflate(R.layout.item_large_view, /* parent */ this, /* attachToRoot */ true);
    Preconditions.checkState(getChildCount() == 4, null);
    // Each lookup throws a NullPointerException when its id is absent, so a layout without a
    // container fails at construction instead of in a later measure pass.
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
    // onMeasure and onLayout read this padding back through getPadding*, so changing it here
    // shifts every child and the measured size.
    int horizontalPadding = context.getResources().getDimensionPixelSize(R.dimen.standard_component_inset);
    int verticalPadding = context.getResources().getDimensionPixelSize(R.dimen.standard_component_large_text_size);
    setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
    AccessibilityCompat.apply(this, ContextThemeHelper.forContext(getContext()));
  }

  /**
   * Accepting only MarginLayoutParams keeps the casts in the outer-size helpers and onLayout
   * valid; the default params are wrap_content in both directions (-2).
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
   * onMeasure uses this dimension as a floor on the row height, though resolveSize can still cut
   * it down when the parent's spec is smaller.
   */
  @Override
  public int getSuggestedMinimumHeight() {
    return getResources().getDimensionPixelSize(R.dimen.standard_component_large_min_height);
  }

  public SingleChildFrameLayout getTileContainer() {
    return tileContainer;
  }

  public SingleChildFrameLayout getTitleContainer() {
    return titleContainer;
  }

  /**
   * Depends on the measured sizes left by onMeasure; it positions children only and never
   * re-measures them.
   */
  @Override
  public final void onLayout(boolean changed, int l, int t, int r, int b) {
    int left = getPaddingLeft();
    int right = getWidth() - getPaddingRight();
    // Precedence makes this (paddingTop + height - paddingBottom) >> 1, the midpoint of the
    // content area: height 100 with 16 px padding top and bottom gives (16 + 84) >> 1 = 50.
    int centerY = getPaddingTop() + (getHeight() - getPaddingBottom()) >> 1;
    // The tile hugs the left padding edge and is centred on centerY: a 40 px tall tile with
    // centerY 50 spans 30 to 70.
    if (tileContainer.getVisibility() != View.GONE) {
      int width = tileContainer.getMeasuredWidth();
      int height = tileContainer.getMeasuredHeight();
      tileContainer.layout(left, centerY - (height >> 1), left + width, height + (centerY - (height >> 1)));
    }
    if (accessoryContainer.getVisibility() != View.GONE) {
      int width = accessoryContainer.getMeasuredWidth();
      int height = accessoryContainer.getMeasuredHeight();
      accessoryContainer.layout(right - width, centerY - (height >> 1), right - width + width, height + (centerY - (height >> 1)));
    }
    // textHeight adds the subtitle's margins but not the title's, and title and subtitle are
    // centred as one block: title 20, subtitle 16 with a 4 px top margin gives 40, so textTop is
    // 50 - 20 = 30.
    int titleHeight = 0 + titleContainer.getMeasuredHeight();
    int textHeight = titleHeight;
    if (subtitleContainer.getVisibility() != View.GONE) {
      textHeight = titleHeight + getOuterHeight(subtitleContainer);
    }
    // Text column starts right after the tile
    int textLeft = left + getOuterWidth(tileContainer);
    int textTop = centerY - (textHeight >> 1);
    titleContainer.layout(textLeft, textTop, textLeft + titleContainer.getMeasuredWidth(), textTop + titleContainer.getMeasuredHeight());
    if (subtitleContainer.getVisibility() != View.GONE) {
      MarginLayoutParams marginLayoutParams = (MarginLayoutParams)subtitleContainer.getLayoutParams();
      // The subtitle sits below the title plus its own top margin: in the example above, 30 + 20 +
      // 4 = 54.
      int subtitleTop = textTop + titleContainer.getMeasuredHeight() + marginLayoutParams.topMargin;
      subtitleContainer.layout(textLeft, subtitleTop, subtitleContainer.getMeasuredWidth() + textLeft, subtitleTop + subtitleContainer.getMeasuredHeight());
    }
  }

  /**
   * Measures the tile and accessory first and passes their combined outer width as widthUsed, so
   * the title and subtitle get only the remaining width. The subtitle also receives the title's
   * outer height as heightUsed. The title is measured whatever its visibility.
   */
  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int height;
    int width = 0;
    if (tileContainer.getVisibility() != View.GONE) {
      measureChildWithMargins(tileContainer, widthMeasureSpec, 0, heightMeasureSpec, 0);
      width = 0 + getOuterWidth(tileContainer);
    }
    if (accessoryContainer.getVisibility() != View.GONE) {
      measureChildWithMargins(accessoryContainer, widthMeasureSpec, width, heightMeasureSpec, 0);
      width += getOuterWidth(accessoryContainer);
    }
    measureChildWithMargins(titleContainer, widthMeasureSpec, width, heightMeasureSpec, 0);
    height = 0 + getOuterHeight(titleContainer);
    if (subtitleContainer.getVisibility() != View.GONE) {
      measureChildWithMargins(subtitleContainer, widthMeasureSpec, width, heightMeasureSpec, height);
      height += getOuterHeight(subtitleContainer);
    }
    // Width is padding plus tile, the wider text row and accessory: 16 + 40 + 120 + 24 + 16 = 216.
    // Height is padding plus the tallest of tile, text stack and accessory.
    width = getPaddingLeft() + getOuterWidth(tileContainer) + Math.max(getOuterWidth(titleContainer), getOuterWidth(subtitleContainer)) + getOuterWidth(accessoryContainer) + getPaddingRight();
    height = getPaddingTop() + Math.max(getOuterHeight(tileContainer), Math.max(height, getOuterHeight(accessoryContainer))) + getPaddingBottom();
    // After the suggested minimums, resolveSize uses the spec size under EXACTLY, caps at it under
    // AT_MOST and keeps the computed size when unspecified.
    width = Math.max(width, getSuggestedMinimumWidth());
    height = Math.max(height, getSuggestedMinimumHeight());
    setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
  }
}
