package com.ralteria.mlite.threadview.view;

import android.os.Bundle;

import app.mlite.ActionDispatcher;
import app.mlite.ActionDispatcherHost;
import app.mlite.ThreadView;

import com.ralteria.mlite.coreui.base.MLiteBaseFrontDoorActivity;

/**
 * Hosts the conversation screen (opened through IntentFactory). The thread is shown once the
 * user is signed in: at once, or when the login started by FrontDoorActivity comes back.
 */
public class ThreadViewActivity extends MLiteBaseFrontDoorActivity implements ActionDispatcherHost {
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

    @Override
    public void notifyCreate(Bundle bundle) {
        super.notifyCreate(bundle);
        if (!awaitingLoginResult) {
            threadView.setAuthenticated(true);
        }
    }
}
