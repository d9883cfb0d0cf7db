/*
 * On each connectivity change, refreshes the shared zero token manager under its lock, then
 * triggers the token refresher from the service locator.
 */
package app.mlite;

public final class ZeroTokenConnectivityObserver implements ConnectivityObserver {
    public final ZeroTokenManager manager;

    public ZeroTokenConnectivityObserver(ZeroTokenManager zeroTokenManager) {
        this.manager = zeroTokenManager;
    }

    @Override
    public final void onConnectivityChanged() {
        ZeroTokenManagerImpl zeroTokenManagerImpl = ZeroTokenManager.instance;
        synchronized (zeroTokenManagerImpl) {
            try {
                zeroTokenManagerImpl.refresh();
            } catch (Exception e) {
                // A failing refresh is only logged, so the refresher call below still runs.
                Logger.error("ZeroTokenManager", e, "Connectivity event handler");
            }
        }
        ServiceLocator2.get().zeroTokenRefresher.refresh();
    }
}
