/*
 * Lays out a title above a subtitle in a vertical column, both in the tertiary color at medium 14
 * size, with the title in medium weight and the subtitle in regular weight. Left and right padding
 * come from the bottom-button padding dimension. Each text view hides itself when given empty
 * text, and the subtitle can switch to red to highlight.
 */
package com.facebook.mig.lite.bottombutton;

import app.mlite.TextTypeface;
import app.mlite.BindingInflater;
import app.mlite.MigBottomButtonAdminTextBinding;
import app.mlite.TextColor;
import app.mlite.TextSize;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.facebook.mig.lite.text.MigConfigurableTextView;

public class MigBottomButtonAdminText extends LinearLayout {
  public MigBottomButtonAdminTextBinding binding;

  public MigConfigurableTextView titleView;
  public MigConfigurableTextView subtitleView;

  /**
   * Every constructor runs this after super, so both text views are taken from the binding
   * inflated into this layout and styled before any setter can reach them.
   */
  private void initView(Context context) {
    binding =
        (MigBottomButtonAdminTextBinding) BindingInflater.inflate(
            LayoutInflater.from(context), R.layout.mig_bottom_button_admin_text, this, true);

    titleView = binding.titleView;
    titleView.setTextColor(TextColor.TERTIARY);
    titleView.setTextSize(TextSize.MEDIUM_14);
    titleView.setTypeface(TextTypeface.MEDIUM);

    subtitleView = binding.subtitleView;
    subtitleView.setTextColor(TextColor.TERTIARY);
    subtitleView.setTextSize(TextSize.MEDIUM_14);
    subtitleView.setTypeface(TextTypeface.REGULAR);

    setOrientation(LinearLayout.VERTICAL);
    Resources res = getResources();
    int horizontalPadding = res.getDimensionPixelOffset(R.dimen.mig_bottom_button_padding);
    setPadding(horizontalPadding, 0, horizontalPadding, 0);
  }

  public MigBottomButtonAdminText(Context context) {
    super(context);
    initView(context);
  }

  public MigBottomButtonAdminText(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public MigBottomButtonAdminText(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initView(context);
  }

  public void setIsHighlight(boolean isHighlight) {
    // Only the subtitle changes color, and false restores the tertiary color set in initView.
    subtitleView.setTextColor(isHighlight ? TextColor.RED : TextColor.TERTIARY);
  }

  public void setSubtitle(CharSequence subtitle) {
    // Null or empty input hides the view but keeps its old text, so a later non-empty call both
    // replaces the text and reveals it; setTitle follows the same rule.
    if (!TextUtils.isEmpty(subtitle)) {
      subtitleView.setText(subtitle);
      subtitleView.setVisibility(VISIBLE);
    } else {
      subtitleView.setVisibility(GONE);
    }
  }

  public void setTitle(CharSequence title) {
    if (!TextUtils.isEmpty(title)) {
      titleView.setText(title);
      titleView.setVisibility(VISIBLE);
    } else {
      titleView.setVisibility(GONE);
    }
  }
}
