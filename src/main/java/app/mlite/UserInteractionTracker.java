package app.mlite;

import android.os.SystemClock;

/**
 * When the user last touched or typed in the app (uptime ms) and what kind of input it was.
 */
public final class UserInteractionTracker {
    public static volatile long lastInteractionUptimeMs;
    public static volatile int lastInteractionType;

    private UserInteractionTracker() {
    }

    public static void onInteraction(int type) {
        lastInteractionType = type;
        lastInteractionUptimeMs = SystemClock.uptimeMillis();
    }
}
