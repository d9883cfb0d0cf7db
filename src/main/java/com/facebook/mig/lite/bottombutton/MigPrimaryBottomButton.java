/*
 * A bottom bar with raised elevation and the theme's background color, holding a text block and
 * one call-to-action button from the inflated binding. Title, subtitle and highlight calls are
 * forwarded to the binding's adminText, while the listener, title and enabled state go to the cta
 * view. Only constructors that take an AttributeSet exist.
 */
package com.facebook.mig.lite.bottombutton;

import app.mlite.BindingInflater;
import app.mlite.MigPrimaryBottomButtonBinding;
import app.mlite.Preconditions2;
import app.mlite.ThemeManager;
import app.mlite.ViewAnimator;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

public class MigPrimaryBottomButton extends LinearLayout {
  public MigPrimaryBottomButtonBinding binding;

  private void initView(Context context) {
    setOrientation(LinearLayout.VERTICAL);
    binding =
        (MigPrimaryBottomButtonBinding) BindingInflater.inflate(
            LayoutInflater.from(context), R.layout.mig_primary_bottom_button, this, true);

    ViewAnimator.applyElevation(this, R.dimen.mig_button_elevation);
    setGravity(Gravity.CENTER_VERTICAL);
    setBackgroundColor(
        ThemeManager.getColorScheme(getContext()).getBackgroundColor());
  }

  public MigPrimaryBottomButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public MigPrimaryBottomButton(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initView(context);
  }

  public void setCtaClickListener(View.OnClickListener onClickListener) {
    if (onClickListener == null) {
      // Throwing null raises a NullPointerException, so a null listener fails here instead of
      // clearing the cta's listener.
      throw null;
    }
    binding.cta.setOnClickListener(onClickListener);
  }

  public void setCtaTitle(String ctaTitle) {
    // The cta is made visible only here, after the non-empty check on its title.
    Preconditions2.checkArgument(
        !TextUtils.isEmpty(ctaTitle), "cta title cannot be null");
    binding.cta.setText(ctaTitle);
    binding.cta.setVisibility(VISIBLE);
  }

  public void setIsEnabled(boolean isEnabled) {
    binding.cta.setEnabled(isEnabled);
  }

  public void setIsHighlight(boolean isHighlight) {
    binding.adminText.setIsHighlight(isHighlight);
  }

  public void setSubtitle(String subtitle) {
    binding.adminText.setSubtitle(subtitle);
  }

  public void setTitle(String title) {
    binding.adminText.setTitle(title);
  }
}
