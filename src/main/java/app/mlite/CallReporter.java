package app.mlite;

/** Told when an app call is refused because of a call outside the app. */
public interface CallReporter {
    void onCallConflict(int reason);
}
