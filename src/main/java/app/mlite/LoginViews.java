package app.mlite;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The views of the sign-in screen. The login form and the two-factor approval form share the
 * screen; the approval views are looked up from the root view when they are first needed.
 */
public final class LoginViews extends BaseViews {
    public LinearLayout headerContainer;
    public FrameLayout frameContainer;
    public LinearLayout topContainer;
    public LinearLayout buttonContainer;
    public LinearLayout formContainer;
    public boolean noSession;
    public View[] hideableViews;
    public EditText usernameField;
    public EditText passwordField;
    public EditText approvalCodeInput;
    public View footerView;
    public TextView linkView;
    public LayoutListener layoutListener;
    /** Whether the approval form has its own button next to the code field. */
    public boolean inlineApprovalButton;
    public View loginContainer;
    public View approvalContainer;
    public View approvalPrompt;

    /** Enables the login button once both fields hold text. */
    public void updateLoginButton() {
        if (rootView == null || usernameField == null || passwordField == null) {
            return;
        }
        View button = rootView.findViewById(2131296692);
        if (button != null) {
            button.setEnabled(usernameField.getText().length() > 0 && passwordField.getText().length() > 0);
        }
    }

    /** Shows the login form (true) or hides it while a request runs (false). */
    public void setFormEnabled(boolean enabled) {
        if (usernameField != null) {
            usernameField.setEnabled(enabled);
        }
        if (passwordField != null) {
            passwordField.setEnabled(enabled);
        }
        View button = rootView == null ? null : rootView.findViewById(2131296692);
        if (button != null) {
            button.setEnabled(enabled);
        }
    }

    /** Drops the layout listener that onStart added. */
    public void release() {
        if (rootView != null && layoutListener != null) {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }
}
