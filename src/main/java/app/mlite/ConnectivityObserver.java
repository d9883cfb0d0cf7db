package app.mlite;

/** Told when the device's network connectivity changes. */
public interface ConnectivityObserver {
    void onConnectivityChanged();
}
