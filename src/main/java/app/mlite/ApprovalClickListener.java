package app.mlite;

import android.view.View;
import android.widget.TextView;

import com.ralteria.mlite.sso.view.LoginActivity;

/**
 * Submits the two-factor code: from the approval button (views, button and runnable given), or
 * from the login screen's approval action (activity given).
 */
public final class ApprovalClickListener implements View.OnClickListener {
    public final LoginViews views;
    public final TextView button;
    public final Runnable action;
    public final LoginActivity activity;

    public ApprovalClickListener(LoginViews views, TextView button, Runnable action) {
        this.views = views;
        this.button = button;
        this.action = action;
        this.activity = null;
    }

    public ApprovalClickListener(LoginActivity activity) {
        this.views = null;
        this.button = null;
        this.action = null;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity != null) {
            activity.tryApprovalRunnable.run();
            return;
        }
        KeyboardUtil.hideKeyboard(views.approvalCodeInput);
        action.run();
    }
}
