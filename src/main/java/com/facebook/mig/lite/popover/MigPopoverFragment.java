/*
 * Base bottom-sheet popover. onCreateView inflates the popover binding. onViewCreated then
 * stretches its container to the screen width, wires the dismiss button to a DismissClickListener,
 * places a two-button content view bound to the fragment's adapter inside it, and styles the
 * dialog. The window background becomes a transparent drawable inset from the sides and bottom,
 * while the content gets a rounded background in a color blended from the scheme. onViewCreated
 * needs binding to be set by onCreateView first, and it throws if the dialog or its window is
 * missing.
 */
package com.facebook.mig.lite.popover;

import app.mlite.BindingInflater;
import app.mlite.ColorBlender;
import app.mlite.DismissClickListener;
import app.mlite.MigSpacing;
import app.mlite.PopoverBinding;
import app.mlite.RoundedBackgroundHelper;
import app.mlite.ThemeManager;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.facebook.mig.lite.colors.interfaces.MigColorScheme;
import com.ralteria.mlite.R;
import com.ralteria.mlite.block.view.groupwarning.GroupWarningDialogFragment;
import com.ralteria.mlite.coreui.base.MLiteBottomSheetDialog;

public abstract class MigPopoverFragment extends MLiteBottomSheetDialog {
  public PopoverBinding binding;

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    binding = (PopoverBinding) BindingInflater.inflate(inflater, 2131493084, container, true);
    return binding.root;
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    Context context = getContext();
    if (context == null || view == null) {
      return;
    }
    float borderRadius;
    // Dynamically set width to match screen width
    ViewGroup.LayoutParams layoutParams = binding.container.getLayoutParams();
    Resources resources = context.getResources();
    // Converts dp to pixels with rounding: 360 dp at density 3.0 gives (int)(0.5 + 1080.0) = 1080.
    layoutParams.width = (int) (0.5f + resources.getConfiguration().screenWidthDp *
        resources.getDisplayMetrics().density);
    binding.container.setLayoutParams(layoutParams);
    binding.dismissButton.setOnClickListener(new DismissClickListener(this));
    FrameLayout frameLayout = binding.container;
    // The cast requires this instance to be a GroupWarningDialogFragment; any other subclass gets
    // a ClassCastException here.
    GroupWarningDialogFragment fragment = (GroupWarningDialogFragment) this;
    MigPopoverWithTwoButtonsContentView contentView =
        new MigPopoverWithTwoButtonsContentView(frameLayout.getContext());
    contentView.setBindUtil(fragment.adapter);
    frameLayout.addView(contentView);
    MigColorScheme colorScheme = ThemeManager.getColorScheme(context);
    // Background color derived from the scheme, used for the rounded background at the end.
    int backgroundColor = ColorBlender.blendWithScheme(colorScheme.getBackgroundColor(), colorScheme);
    // Transparent dialog window background, inset from the screen edges.
    Dialog dialog = getDialog();
    if (dialog == null) {
      throw new NullPointerException();
    }
    Window window = dialog.getWindow();
    if (window == null) {
      throw new NullPointerException();
    }
    ColorDrawable transparent = new ColorDrawable(Color.TRANSPARENT);
    int sideInset = MigSpacing.LARGE.getSizeDip();
    int bottomInset = MigSpacing.XLARGE.getSizeDip();
    // Insets are left, top, right, bottom: large spacing on both sides, extra-large at the bottom,
    // none at the top.
    window.setBackgroundDrawable(new InsetDrawable(transparent, sideInset, 0, sideInset, bottomInset));
    borderRadius = getResources().getDimension(R.dimen.mig_popover_border_radius);
    RoundedBackgroundHelper.applyRoundedBackground(
        view,
        backgroundColor,
        0, 0.0f, borderRadius, borderRadius, borderRadius, borderRadius);
  }
}
