/*
 * Runnable that asks the manager to refresh its token with the reason "token_expired". Any
 * Exception is logged under "ZeroTokenManager" rather than escaping to the thread running the
 * task.
 */
package com.facebook.zero.lite.sdk.token;

import app.mlite.Logger;
import app.mlite.ZeroTokenManagerBase;

public final class ZeroTokenManagerBase$1 implements Runnable {
    public final ZeroTokenManagerBase manager;

    public ZeroTokenManagerBase$1(ZeroTokenManagerBase zeroTokenManagerBase) {
        this.manager = zeroTokenManagerBase;
    }

    @Override
    public final void run() {
        try {
            ZeroTokenManagerBase.refreshToken(this.manager, "token_expired");
        } catch (Exception e) {
            Logger.error("ZeroTokenManager", e, "Refresh");
        }
    }
}
