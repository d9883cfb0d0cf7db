package com.ralteria.mlite.threadview.view;

import android.os.Bundle;

import app.mlite.ActionDispatcher;
import app.mlite.ActionDispatcherHost;
import app.mlite.ConfirmationCallback;
import app.mlite.MessageDeleter;
import app.mlite.ThreadView;

import com.ralteria.mlite.coreui.base.MLiteBaseFrontDoorActivity;

/**
 * Hosts the conversation screen (opened through IntentFactory). The thread is shown once the
 * user is signed in: at once, or when the login started by FrontDoorActivity comes back.
 */
public class ThreadViewActivity extends MLiteBaseFrontDoorActivity implements ActionDispatcherHost, ConfirmationCallback {
    public final ThreadView threadView = new ThreadView(this);
    /** Asks for the permissions of the thread's actions (calls, media); gets the answers. */
    public final ActionDispatcher actionDispatcher = new ActionDispatcher(this);

    public ThreadViewActivity() {
        activityDelegate.dispatcher.actionDispatcher = actionDispatcher;
    }

    @Override
    public ActionDispatcher getActionDispatcher() {
        return actionDispatcher;
    }

    /** A message's deletion was confirmed: for the user only (dialog 2) or for everyone (dialog 7). */
    @Override
    public void onConfirm(int dialogId, Bundle extras) {
        String messageId = extras == null ? null : extras.getString("message_id");
        if (messageId == null) {
            return;
        }
        if (dialogId == 2) {
            MessageDeleter.deleteForMe(messageId);
        } else if (dialogId == 7) {
            MessageDeleter.deleteForEveryone(messageId);
        }
    }

    @Override
    public void onCancel(int dialogId, Bundle extras) {
    }

    @Override
    public void notifyCreate(Bundle bundle) {
        super.notifyCreate(bundle);
        if (!awaitingLoginResult) {
            threadView.setAuthenticated(true);
        }
    }
}
