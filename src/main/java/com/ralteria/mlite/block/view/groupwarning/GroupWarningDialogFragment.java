package com.ralteria.mlite.block.view.groupwarning;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;

import app.mlite.GroupWarningAdapter;

import com.facebook.mig.lite.popover.MigPopoverFragment;
import com.facebook.mig.lite.popover.MigPopoverWithTwoButtonsContentView;

/**
 * The warning shown before a flagged group opens (GroupWarningCursorCallback fills it): what the
 * group was flagged for, with "Continue" to open it and "Go back".
 */
public final class GroupWarningDialogFragment extends MigPopoverFragment {
    public GroupWarningAdapter adapter;

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (adapter == null) {
            // Recreated without its warnings (the process was restarted): nothing to show.
            dismissAllowingStateLoss();
            return;
        }
        // The warnings' "Learn more" links take taps.
        View content = binding.container.getChildAt(0);
        if (content instanceof MigPopoverWithTwoButtonsContentView) {
            ((MigPopoverWithTwoButtonsContentView) content).binding.bodyView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
