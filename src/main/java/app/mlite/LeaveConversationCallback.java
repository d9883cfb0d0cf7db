/*
 * Handles the leave-conversation confirmation. Confirming logs a "leave_group" event and asks the
 * thread actions service to leave the fragment's thread as the current session user; cancelling
 * does nothing.
 */
package app.mlite;

import android.os.Bundle;

import com.ralteria.mlite.threadview.view.threadaction.leaveconversation.LeaveConversationDialogFragment;

public final class LeaveConversationCallback implements ConfirmationCallback {
    public final LeaveConversationDialogFragment fragment;

    public LeaveConversationCallback(LeaveConversationDialogFragment leaveConversationDialogFragment) {
        this.fragment = leaveConversationDialogFragment;
    }

    @Override // app.mlite.ConfirmationCallback
    public final void onConfirm(int i, Bundle bundle) {
        // The int and Bundle arguments are ignored. The thread key is read from the fragment when
        // confirm runs, not when the callback is built.
        AnalyticsLogger4.log("leave_group");
        String userId = UserSession.getUserId();
        ServiceLocator2.get().threadActions.leave(this.fragment.threadKey, userId);
    }

    @Override // app.mlite.ConfirmationCallback
    public final void onCancel(int i, Bundle bundle) {
    }
}
