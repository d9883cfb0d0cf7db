/*
 * Connectivity callback whose only active work happens on connect. It checks the zero token's age
 * under the manager's lock and expires the token when it is too old. All other callbacks do
 * nothing, no extras are supplied and no events are ignored.
 */
package app.mlite;

import java.util.Map;

public final class ZeroTokenConnectivityCallback implements ConnectivityCallback {
    public final ZeroTokenManager manager;

    public ZeroTokenConnectivityCallback(ZeroTokenManager zeroTokenManager) {
        this.manager = zeroTokenManager;
    }

    @Override
    public final ConnectivityHandler createHandler(int i) {
        return new ConnectivityHandlerImpl();
    }

    @Override
    public final int[] getEventTypes() {
        return ConnectivityEventTypes.EVENT_TYPES;
    }

    @Override
    public final Map getExtras() {
        return null;
    }

    @Override
    public final int[] getIgnoredEvents() {
        return new int[0];
    }

    @Override
    public final void onEvent(int i, Object obj) {
    }

    @Override
    public final void onStatusChanged(int i) {
    }

    @Override
    public final void onStateChanged(ConnectivityState connectivityState) {
    }

    @Override
    public final void onDisconnected() {
    }

    @Override
    public final void onConnected(long j) {
        try {
            ZeroTokenManagerImpl zeroTokenManagerImpl = this.manager;
            synchronized (zeroTokenManagerImpl) {
                ZeroTokenData zeroTokenData = zeroTokenManagerImpl.token;
                // Age is now minus fetchedAt. A negative age, as after a clock change, also
                // expires the token. Example: a ttl of 600 sets a limit of 600000 ms, so an age of
                // 700000 ms expires the token.
                long currentTimeMillis = System.currentTimeMillis() - zeroTokenData.fetchedAt;
                int i = zeroTokenData.ttl;
                // A ttl of 0 falls back to one hour
                if (currentTimeMillis > (i != 0 ? ((long) i) * 1000 : 3600000L) || currentTimeMillis < 0) {
                    ZeroTokenManagerImpl.expireToken(zeroTokenManagerImpl, "token_expired");
                }
            }
        } catch (Exception e) {
            // Any exception in the check is logged here, so it does not propagate out of the
            // connect callback.
            Logger.error("ZeroTokenManager", e, "Connect event handler");
        }
    }
}
