package app.mlite;

import java.util.Map;

/**
 * Connectivity callback that expires the zero token when it is stale on connect.
 */
public final class ZeroTokenConnectivityCallback implements ConnectivityCallback {
    public final ZeroTokenManager manager;

    public ZeroTokenConnectivityCallback(ZeroTokenManager zeroTokenManager) {
        this.manager = zeroTokenManager;
    }

    @Override
    public final ConnectivityHandler createHolder(int i) {
        return new ConnectivityHandlerImpl();
    }

    @Override
    public final int[] eventTypes() {
        return ConnectivityEventTypes.DEFAULT_TYPES;
    }

    @Override
    public final Map eventParams() {
        return null;
    }

    @Override
    public final int[] ignoredEventTypes() {
        return new int[0];
    }

    @Override
    public final void onEventData(int i, Object obj) {
    }

    @Override
    public final void onEventType(int i) {
    }

    @Override
    public final void onRegister(ConnectivityState connectivityState) {
    }

    @Override
    public final void onUnregister() {
    }

    @Override
    public final void onConnectEvent(long j) {
        try {
            ZeroTokenManagerImpl zeroTokenManagerImpl = this.manager;
            // Read and expiry happen under one lock so a concurrent refresh cannot interleave.
            synchronized (zeroTokenManagerImpl) {
                ZeroTokenData zeroTokenData = zeroTokenManagerImpl.token;
                // Age of the token in milliseconds; a negative age means the clock moved back,
                // which also expires it.
                long currentTimeMillis = System.currentTimeMillis() - zeroTokenData.fetchedAt;
                int i = zeroTokenData.ttl;
                // A ttl of 0 falls back to one hour
                if (currentTimeMillis > (i != 0 ? ((long) i) * 1000 : 3600000L) || currentTimeMillis < 0) {
                    ZeroTokenManagerImpl.expireToken(zeroTokenManagerImpl, "token_expired");
                }
            }
        } catch (Exception e) {
            Logger.error("ZeroTokenManager", e, "Connect event handler");
        }
    }
}
