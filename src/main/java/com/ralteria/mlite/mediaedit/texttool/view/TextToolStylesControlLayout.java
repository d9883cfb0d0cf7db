/*
 * Builds a text style panel that inflates its layout, shows an alignment toggle icon and a
 * horizontal row of color swatches taken from TextColors.COLORS. The chosen alignment and color
 * are kept in public fields. setAlignment redraws the icon through updateAlignmentIcon, and
 * setTextColor highlights the matching swatch in the adapter. Clicks are handled by
 * AlignmentClickListener and ColorSelectCallback, which both receive this layout.
 */
package com.ralteria.mlite.mediaedit.texttool.view;

import app.mlite.AccessibilityCompat;
import app.mlite.ActionIcon;
import app.mlite.AlignmentClickListener;
import app.mlite.ColorAdapter;
import app.mlite.ColorItem;
import app.mlite.ColorListener;
import app.mlite.ColorSelectCallback;
import app.mlite.IconLoader;
import app.mlite.LayoutManagerUtil;
import app.mlite.StyleListener;
import app.mlite.TextColors;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles selecting of text styles, including alignment, text color.
 */
public class TextToolStylesControlLayout extends FrameLayout {

  public RecyclerView colorList;
  public ColorAdapter adapter;
  public ColorListener colorListener;

  public ImageView alignmentIcon;

  /**
   * Holds a Gravity constant. Only CENTER_HORIZONTAL, LEFT and RIGHT change the icon in
   * updateAlignmentIcon.
   */
  public int alignment;
  public int textColor;
  public StyleListener styleListener;

  public TextToolStylesControlLayout(Context context) {
    super(context);
    initViews();
  }

  public TextToolStylesControlLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  public TextToolStylesControlLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initViews();
  }

  /**
   * Every constructor calls this, so the icon, list and adapter exist before any setter can run.
   */
  private void initViews() {
    Context context = getContext();
    LayoutInflater.from(context).inflate(2131493190, this);
    View overlay = findViewById(2131297095);
    // Gives the overlay a translucent black fill, with an alpha of 0x57 out of 0xFF.
    AccessibilityCompat.setBackground(overlay, new ColorDrawable(0x57000000));
    // The default is centered, and the icon and description are set here to match that default
    // directly.
    alignment = Gravity.CENTER_HORIZONTAL;
    alignmentIcon = (ImageView) AccessibilityCompat.findViewById(this, 2131297092);
    alignmentIcon.setImageDrawable(IconLoader.instance.getIcon(context, ActionIcon.TEXT_ALIGN_CENTER, -1));
    alignmentIcon.setContentDescription(context.getString(2131820926));
    alignmentIcon.setOnClickListener(new AlignmentClickListener(this));
    // The default white is only stored here; no swatch is selected in the adapter at this point.
    textColor = Color.WHITE;
    colorList = (RecyclerView) findViewById(2131296462);
    List<ColorItem> items = new ArrayList<>();
    // Adds one item per palette entry, in palette order, so adapter positions equal indexes in
    // TextColors.COLORS. setTextColor relies on this when it passes an index to adapter.select.
    for (Integer color : TextColors.COLORS) {
      ColorItem item = new ColorItem();
      item.color = color;
      items.add(item);
    }
    ColorSelectCallback callback = new ColorSelectCallback(this);
    adapter = new ColorAdapter(items, callback);
    LayoutManagerUtil.resetAndSetLayoutManager(
        colorList, new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
    colorList.setHasFixedSize(true);
    colorList.setAdapter(adapter);
    colorListener = new ColorListener(this);
  }

  public int getAlignment() {
    return alignment;
  }

  /**
   * Gets the current selected text color.
   */
  public int getTextColor() {
    return textColor;
  }

  /**
   * Stores the value and then refreshes the icon. A value other than the three handled alignments
   * leaves the previous icon in place.
   */
  public void setAlignment(int alignment) {
    this.alignment = alignment;
    updateAlignmentIcon(this);
  }

  /**
   * Sets the text color to the value of {@code textColor} if it's one of the colors provided in
   * {@link TextColors}.
   */
  public void setTextColor(int textColor) {
    // The color is stored even when it is not in the palette. For example, a color that is missing
    // from TextColors.COLORS gives indexOf -1, so no swatch selection changes.
    this.textColor = textColor;
    // If textColor actually exists in the current available text colors, select it.
    int index = TextColors.COLORS.indexOf(textColor);
    if (index >= 0) {
      adapter.select(index);
    }
  }

  /**
   * Static, and reads the alignment from the given layout. Each handled case sets both the icon
   * and its accessibility description so the two stay in step.
   */
  public static void updateAlignmentIcon(TextToolStylesControlLayout v) {
    if (v.alignment == Gravity.CENTER_HORIZONTAL) {
      v.alignmentIcon.setImageDrawable(IconLoader.instance.getIcon(v.getContext(),
          ActionIcon.TEXT_ALIGN_CENTER, -1));
      v.alignmentIcon.setContentDescription(v.getContext().getString(2131820926));
    } else if (v.alignment == Gravity.LEFT) {
      v.alignmentIcon.setImageDrawable(IconLoader.instance.getIcon(v.getContext(),
          ActionIcon.TEXT_ALIGN_LEFT, -1));
      v.alignmentIcon.setContentDescription(v.getContext().getString(2131820927));
    } else if (v.alignment == Gravity.RIGHT) {
      v.alignmentIcon.setImageDrawable(IconLoader.instance.getIcon(v.getContext(),
          ActionIcon.TEXT_ALIGN_RIGHT, -1));
      v.alignmentIcon.setContentDescription(v.getContext().getString(2131820928));
    }
  }
}
