/*
 * A bottom bar with two call-to-action buttons, each shown only while it has a non-empty title,
 * plus a text block that receives the title and subtitle through the binding's adminText. It sets
 * a minimum height from the bottom-button height dimension and uses the elevation dimension both
 * for the shadow and as top and bottom padding.
 */
package com.facebook.mig.lite.bottombutton;

import app.mlite.BindingInflater;
import app.mlite.MigSecondaryBottomButtonBinding;
import app.mlite.ThemeManager;
import app.mlite.ViewAnimator;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

public class MigSecondaryBottomButton extends LinearLayout {

  public MigSecondaryBottomButtonBinding binding;

  private void initView(Context context) {
    setOrientation(LinearLayout.VERTICAL);
    binding =
        (MigSecondaryBottomButtonBinding) BindingInflater.inflate(
            LayoutInflater.from(context), R.layout.mig_secondary_bottom_button, this, true);

    ViewAnimator.applyElevation(this, R.dimen.mig_button_elevation);

    Resources resources = getResources();
    setMinimumHeight(resources.getDimensionPixelSize(R.dimen.mig_bottom_button_height));
    setGravity(Gravity.CENTER_VERTICAL);
    getResources();
    // The elevation size doubles as vertical padding while the current left and right padding are
    // kept, so an elevation of 4 pixels gives 4 pixels above and below the content.
    int elvation = resources.getDimensionPixelSize(R.dimen.mig_button_elevation);
    setPadding(getPaddingLeft(), elvation, getPaddingRight(), elvation);
    setBackgroundColor(
        ThemeManager.getColorScheme(getContext()).getBackgroundColor());
  }

  public MigSecondaryBottomButton(Context context) {
    super(context);
    initView(context);
  }

  public MigSecondaryBottomButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public MigSecondaryBottomButton(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initView(context);
  }

  public void setCta1ClickListener(View.OnClickListener onClickListener) {
    // A null listener is passed on to the view, which removes any click listener; cta2 behaves the
    // same way.
    binding.cta1.setOnClickListener(onClickListener);
  }

  public void setCta1Title(String cta1Title) {
    binding.cta1.setText(cta1Title);
    // The text is set even when empty and the button is then hidden, so a null or empty title
    // removes it from the layout; cta2 works the same way.
    binding.cta1.setVisibility(TextUtils.isEmpty(cta1Title) ? GONE : VISIBLE);
  }

  public void setCta2ClickListener(View.OnClickListener onClickListener) {
    binding.cta2.setOnClickListener(onClickListener);
  }

  public void setCta2Title(String cta2Title) {
    binding.cta2.setText(cta2Title);
    binding.cta2.setVisibility(TextUtils.isEmpty(cta2Title) ? GONE : VISIBLE);
  }

  public void setSubtitle(String subtitle) {
    binding.adminText.setSubtitle(subtitle);
  }

  public void setTitle(String title) {
    binding.adminText.setTitle(title);
  }
}
