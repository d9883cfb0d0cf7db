package com.ralteria.mlite.sso.store;

import app.mlite.Logger;
import app.mlite.UserSession;

/**
 * After a panic (the stored profile belonged to another user) has calmed down and the data was
 * wiped: ends any session left over, so the user signs in again.
 */
public final class MLiteAccountIntegrity$2 extends Thread {
    public MLiteAccountIntegrity$2() {
        super("MLiteAccountIntegrity");
    }

    @Override
    public final void run() {
        if (UserSession.getInstance().logout()) {
            Logger.info("MLiteAccountIntegrity", "Session ended after panic");
        }
    }
}
