/*
 * Submits the two-factor code when the keyboard reports done or go, or when Enter is pressed. It
 * hides the keyboard from the approval code input, then runs the given action. Any other editor
 * action is left to the view.
 */
package app.mlite;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/** Submits the two-factor code from the keyboard's done or go action. */
public final class ApprovalEditorActionListener implements TextView.OnEditorActionListener {
    public final LoginViews views;
    public final Runnable action;

    public ApprovalEditorActionListener(LoginViews views, Runnable action) {
        this.views = views;
        this.action = action;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Only the key-down of Enter counts, so one press submits once rather than on both down
        // and up; the event may be null, so it is checked before use.
        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
            KeyboardUtil.hideKeyboard(views.approvalCodeInput);
            action.run();
            // Returning true marks the action as handled; false lets the text view treat it as
            // usual.
            return true;
        }
        return false;
    }
}
