package app.mlite;

/** Told by ForegroundStateObservable when the app comes to the foreground (1) or goes to the background (2). */
public interface ForegroundObserver {
    void onStateChanged(int state);
}
