package com.ralteria.mlite.sso.store;

import android.os.ConditionVariable;

import app.mlite.Logger;
import app.mlite.UserSession;

/** In a panic (stored data of another user): ends the session, then lets the waiting caller go on. */
public final class MLiteAccountIntegrity$1 extends Thread {
    public final ConditionVariable done;

    public MLiteAccountIntegrity$1(ConditionVariable done) {
        super("MLiteAccountIntegrity");
        this.done = done;
    }

    @Override
    public final void run() {
        try {
            if (UserSession.getInstance().logout()) {
                Logger.info("MLiteAccountIntegrity", "Session ended in panic");
            }
        } finally {
            done.open();
        }
    }
}
