package com.facebook.mig.lite.nux;

import app.mlite.BindingInflater;
import app.mlite.BindUtil;
import app.mlite.MigNuxBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import java.util.Objects;

/**
 * Vertical container whose content is inflated from a data-binding layout and driven by a
 * BindUtil.
 */
public class MigNuxTemplate extends LinearLayout {

  public MigNuxBinding binding;

  public MigNuxTemplate(Context context) {
    super(context);
    initViews(context);
  }

  public MigNuxTemplate(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews(context);
  }

  public MigNuxTemplate(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews(context);
  }

  private void initViews(Context context) {
    setOrientation(VERTICAL);
    LayoutInflater inflater = LayoutInflater.from(context);
    binding = (MigNuxBinding) BindingInflater.inflate(inflater, 2131493083, this, true);
  }

  /**
   * Sets a {@link BindUtil} instance used to define other methods and attributes that are plugged
   * into the view
   *
   * @param bindUtil {@link BindUtil} used to bind the template
   */
  public void setBindUtil(BindUtil bindUtil) {
    // Fails fast when the BindUtil has no data, before binding runs.
    Objects.requireNonNull(bindUtil.getData());
    binding.setBindUtil(bindUtil);
    // Applies the bound values at once rather than on the next frame, so the view is filled in
    // before it is first drawn.
    binding.executePendingBindings();
  }
}
