/*
 * Popover body holding a facepile and two buttons, built from a binding inflated in every
 * constructor. initViews gives the facepile a placeholder bitmap decoded from a drawable, and its
 * sizing parameters from dimension resources. setBindUtil hands the caller's TwoButtonsBindUtil to
 * the binding both directly and wrapped in a TwoButtonsBindAdapter, then flushes the bindings at
 * once.
 */
package com.facebook.mig.lite.popover;

import app.mlite.BindingInflater;
import app.mlite.FacepileParams;
import app.mlite.MigSpacing;
import app.mlite.TwoButtonsBindAdapter;
import app.mlite.TwoButtonsBindUtil;
import app.mlite.TwoButtonsPopoverBinding;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.ralteria.mlite.R;

/**
 * Popover content view with a facepile and two buttons.
 */
public class MigPopoverWithTwoButtonsContentView extends FrameLayout {
  public TwoButtonsPopoverBinding binding;

  /**
   * Sets a {@link TwoButtonsBindUtil} instance used to define other methods and descriptions that
   * are plugged into the view
   *
   * @param twoButtonsBindUtil {@link TwoButtonsBindUtil} used to bind the template
   */
  public void setBindUtil(TwoButtonsBindUtil twoButtonsBindUtil) {
    binding.setTwoButtonsBindUtil(twoButtonsBindUtil);
    TwoButtonsBindAdapter bindAdapter = new TwoButtonsBindAdapter(twoButtonsBindUtil);
    binding.setBindUtil(bindAdapter);
    // Applies pending bindings immediately instead of on the next frame, so the views reflect the
    // new util as soon as this returns.
    binding.executePendingBindings();
  }

  public MigPopoverWithTwoButtonsContentView(Context context) {
    super(context);
    initViews(context);
  }

  public MigPopoverWithTwoButtonsContentView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews(context);
  }

  public MigPopoverWithTwoButtonsContentView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews(context);
  }

  private void initViews(Context context) {
    LayoutInflater inflater = LayoutInflater.from(context);
    binding = (TwoButtonsPopoverBinding) BindingInflater.inflate(inflater, 2131493085, this, true);
    binding.facepile.setPlaceholder(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_facepile_placeholder));

    Resources resources = context.getResources();
    // The middle value is the medium spacing negated; the other two are the cutout and view-size
    // dimensions, all in pixels.
    binding.facepile.setParams(new FacepileParams(
        resources.getDimensionPixelSize(R.dimen.mig_facepile_cutout),
        -resources.getDimensionPixelSize(MigSpacing.MEDIUM.getSizeRes()),
        resources.getDimensionPixelSize(R.dimen.mig_facepile_view_size)
    ));
  }
}
