/*
 * Lays out a compact list row from four single-child containers inflated from a layout: a tile at
 * the start, an accessory at the end, and a title stacked over an optional subtitle in between.
 * onMeasure measures the tile first. It then measures the accessory and the text with the width
 * already claimed by the keyline and the accessory counted as used, and sums the outer sizes plus
 * padding. onLayout centers every visible container vertically on the middle of the padded area.
 * The keyline, a pixel offset from the row's left edge, sets where the text begins whenever
 * alwaysUseKeyline is true or the tile is shown.
 */
package com.facebook.mig.lite.list.template.small;

import app.mlite.AccessibilityCompat;
import app.mlite.ContextThemeHelper;
import app.mlite.Preconditions;
import app.mlite.SmallListItemStyleable;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.mig.lite.list.view.SingleChildFrameLayout;
import com.ralteria.mlite.R;

import java.util.Objects;

public class MigSmallListItemView extends ViewGroup {

  /**
   * When true, text starts at the keyline even with the tile gone; changing it through
   * setAlwaysUseKeyline triggers a relayout.
   */
  public boolean alwaysUseKeyline = true;
  public SingleChildFrameLayout accessoryContainer;
  /**
   * Absolute x position of the text column, measured from the view's left edge rather than from
   * its left padding.
   */
  public int keyline;
  public SingleChildFrameLayout subtitleContainer;
  public SingleChildFrameLayout tileContainer;
  public SingleChildFrameLayout titleContainer;

  /**
   * Height including vertical margins, or 0 for a GONE container so it drops out of the sums in
   * onMeasure; the cast holds because checkLayoutParams admits only MarginLayoutParams.
   */
  public static int getOuterHeight(SingleChildFrameLayout view) {
    if (view.getVisibility() == GONE) {
      return 0;
    }
    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
    return view.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
  }

  /**
   * Width counterpart of getOuterHeight, adding left and right margins.
   */
  public static int getOuterWidth(SingleChildFrameLayout view) {
    if (view.getVisibility() == GONE) {
      return 0;
    }
    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
    return view.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
  }

  public MigSmallListItemView(Context context) {
    super(context, null, 0);
    initView(context, null);
  }

  public MigSmallListItemView(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
    initView(context, attrs);
  }

  public MigSmallListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context, attrs);
  }

  private void initView(Context context, AttributeSet attrs) {
    // Attaches the layout's children directly to this view, so the four containers become its own
    // children rather than a nested group.
    LayoutInflater.from(context).inflate(R.layout.list_item_small, this, true);

    if (attrs != null) {
      // Only index 0 of the styleable is read, as an enabled flag; the array is recycled in
      // finally even if reading throws.
      TypedArray a = context.obtainStyledAttributes(attrs, SmallListItemStyleable.ATTRS);
      try {
        setEnabled(a);
      } finally {
        a.recycle();
      }
    }

    // The inflated layout must yield exactly four children, one for each container looked up
    // below.
    Preconditions.checkArgument(getChildCount() == 4, null);

    titleContainer = (SingleChildFrameLayout) Objects.requireNonNull(
        findViewById(R.id.lite_list_item_small_title));
    subtitleContainer = (SingleChildFrameLayout) Objects.requireNonNull(
        findViewById(R.id.lite_list_item_small_subtitle));
    tileContainer = (SingleChildFrameLayout) Objects.requireNonNull(
        findViewById(R.id.lite_list_item_small_tile));
    accessoryContainer = (SingleChildFrameLayout) Objects.requireNonNull(
        findViewById(R.id.lite_list_item_small_accessory));
    keyline = getResources().getDimensionPixelSize(R.dimen.mig_keyline_with_tile);

    int horizontalPadding = context.getResources()
        .getDimensionPixelSize(R.dimen.mig_horizontal_padding_default);
    int verticalPadding = context.getResources().getDimensionPixelSize
        (R.dimen.mig_vertical_padding_default_small);
    // This runs after the super constructor has applied any padding given in XML, so these default
    // paddings replace it.
    setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
    AccessibilityCompat.applyColorScheme(this, ContextThemeHelper.getColorScheme(getContext()));
  }

  private void setEnabled(TypedArray customAttributes) {
    // Leaves the enabled state untouched when the attribute is absent from XML.
    if (customAttributes.hasValue(0)) {
      setEnabled(customAttributes
          .getBoolean(0, true));
    }
  }

  @Override
  public final boolean checkLayoutParams(ViewGroup.LayoutParams p) {
    return p instanceof ViewGroup.MarginLayoutParams;
  }

  @Override
  public final ViewGroup.LayoutParams generateDefaultLayoutParams() {
    return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
  }

  @Override
  public final ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
    return new MarginLayoutParams(getContext(), attrs);
  }

  @Override
  public final ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
    return new ViewGroup.MarginLayoutParams(p);
  }

  public SingleChildFrameLayout getAccessoryContainer() {
    return accessoryContainer;
  }

  public SingleChildFrameLayout getSubtitleContainer() {
    return subtitleContainer;
  }

  @Override
  public int getSuggestedMinimumHeight() {
    // With no view in the subtitle container the small row minimum applies; once a subtitle view
    // is present, the keyline dimension serves as the minimum height.
    return getResources().getDimensionPixelSize(
        subtitleContainer.getChildCount() == 0 ? R.dimen.mig_list_small_item_min_height :
            R.dimen.mig_keyline_with_tile);
  }

  public SingleChildFrameLayout getTileContainer() {
    return tileContainer;
  }

  public SingleChildFrameLayout getTitleContainer() {
    return titleContainer;
  }

  @Override
  public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
    // Layout components always from the left of the view.
    left = getPaddingLeft();
    // Children are placed in this view's own coordinates, so the parent-supplied bounds are
    // ignored and the right edge is the width minus the right padding.
    int right2 = getWidth() - getPaddingRight();
    // Midpoint of the padded area: height 100 with 10 padding top and bottom gives (10 + 90) >> 1
    // = 50, so a 40px tile gets top 50 - 20 = 30.
    int centerYWithoutOffset = (getPaddingTop() + getHeight() - getPaddingBottom()) >> 1;

    if (tileContainer.getVisibility() != View.GONE) {
      int tileContainerWidth = tileContainer.getMeasuredWidth();
      int tileContainerHeight = tileContainer.getMeasuredHeight();
      int tileContainerTop = centerYWithoutOffset - (tileContainerHeight >> 1);
      tileContainer
          .layout(left, tileContainerTop, left + tileContainerWidth,
              tileContainerTop + tileContainerHeight);
    }
    if (accessoryContainer.getVisibility() != View.GONE) {
      int width = accessoryContainer.getMeasuredWidth();
      int height = accessoryContainer.getMeasuredHeight();
      // The accessory is right-aligned against the right padding.
      int l2 = right2 - width;
      int t2 = centerYWithoutOffset - (height >> 1);
      accessoryContainer.layout(l2, t2, l2 + width, t2 + height);
    }

    // The stack height is the title's measured height plus the subtitle's height with margins, so
    // the pair is centered as one block.
    int textViewsHeight = titleContainer.getMeasuredHeight();
    if (subtitleContainer.getVisibility() != View.GONE) {
      textViewsHeight += getOuterHeight(subtitleContainer);
    }

    // With alwaysUseKeyline false and the tile GONE, text starts at the left padding instead of
    // the keyline.
    int contentStart = alwaysUseKeyline || tileContainer.getVisibility() != View.GONE ? keyline :
        left;

    // We want the center of the view, not the center of the stack of text views.
    int t = centerYWithoutOffset - (textViewsHeight >> 1);
    titleContainer.layout(contentStart, t, contentStart + titleContainer.getMeasuredWidth(),
        t + titleContainer.getMeasuredHeight());

    if (subtitleContainer.getVisibility() != View.GONE) {
      ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) subtitleContainer
          .getLayoutParams();
      // The subtitle sits directly under the title, pushed down by its own top margin.
      t += titleContainer.getMeasuredHeight() + params.topMargin;
      subtitleContainer.layout(contentStart, t, contentStart + subtitleContainer.getMeasuredWidth(),
          t + subtitleContainer.getMeasuredHeight());
    }
  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The tile is measured first with nothing used, so it gets the full available space.
    if (tileContainer.getVisibility() != View.GONE) {
      measureChildWithMargins(tileContainer, widthMeasureSpec, 0, heightMeasureSpec, 0);
    }

    // maxRight is the horizontal space already taken, passed as widthUsed. measureChildWithMargins
    // subtracts padding itself, so only the keyline minus the left padding is counted: keyline 72
    // and left padding 12 give 60, and a 40px accessory raises it to 100 before the text is
    // measured.
    int maxRight = alwaysUseKeyline || tileContainer.getVisibility() != View.GONE ?
        keyline - getPaddingLeft() : 0;

    if (accessoryContainer.getVisibility() != View.GONE) {
      measureChildWithMargins(accessoryContainer, widthMeasureSpec, maxRight, heightMeasureSpec, 0);
      maxRight += getOuterWidth(accessoryContainer);
    }

    // Measure title
    measureChildWithMargins(titleContainer, widthMeasureSpec, maxRight, heightMeasureSpec, 0);

    // The title is measured and counted whatever its visibility; its outer height becomes the
    // height already used when the subtitle is measured.
    int textViewsHeight = getOuterHeight(titleContainer);

    // Measure subtitles
    if (subtitleContainer.getVisibility() != View.GONE) {
      measureChildWithMargins(subtitleContainer, widthMeasureSpec, maxRight, heightMeasureSpec,
          textViewsHeight);
      textViewsHeight += getOuterHeight(subtitleContainer);
    }

    // Height is the tallest of the tile, the accessory and the text stack, plus vertical padding.
    int totalHeight = getPaddingTop() + getPaddingBottom() + Math
        .max(getOuterHeight(tileContainer),
            Math.max(textViewsHeight, getOuterHeight(accessoryContainer)));

    // Width adds the tile, the wider of the two text containers and the accessory, each with
    // margins, plus horizontal padding.
    int totalWidth = getPaddingLeft() + getOuterWidth(tileContainer) +
        Math.max(
            getOuterWidth(titleContainer),
            getOuterWidth(subtitleContainer)) +
        getOuterWidth(accessoryContainer) + getPaddingRight();

    // Minimums apply before resolveSize, which then keeps, caps or replaces each size according to
    // the parent's measure spec.
    totalHeight = Math.max(totalHeight, getSuggestedMinimumHeight());
    totalWidth = Math.max(totalWidth, getSuggestedMinimumWidth());

    setMeasuredDimension(
        resolveSize(totalWidth, widthMeasureSpec),
        resolveSize(totalHeight, heightMeasureSpec)
    );
  }

  public void setAlwaysUseKeyline(boolean alwaysUseKeyline) {
    // Only an actual change requests a new layout.
    if (this.alwaysUseKeyline != alwaysUseKeyline) {
      this.alwaysUseKeyline = alwaysUseKeyline;
      requestLayout();
    }
  }
}
