package com.ralteria.mlite.threadview.view;

import android.os.Bundle;

import app.mlite.ThreadView;

import com.ralteria.mlite.coreui.base.MLiteBaseFrontDoorActivity;

/**
 * Hosts the conversation screen (opened through IntentFactory). The thread is shown once the
 * user is signed in: at once, or when the login started by FrontDoorActivity comes back.
 */
public class ThreadViewActivity extends MLiteBaseFrontDoorActivity {
    public final ThreadView threadView = new ThreadView(this);

    @Override
    public void notifyCreate(Bundle bundle) {
        super.notifyCreate(bundle);
        if (!awaitingLoginResult) {
            threadView.setAuthenticated(true);
        }
    }
}
