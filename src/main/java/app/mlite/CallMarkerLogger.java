package app.mlite;

import android.os.SystemClock;

/** Annotates and ends the call performance markers on the app's marker logger. */
public final class CallMarkerLogger {
    /** A marker of the given id that starts now, on the app's marker logger. */
    public static CallMarker create(int markerId) {
        return new CallMarker(QuickLogHolder.logger, markerId, SystemClock.uptimeMillis());
    }

    public static void annotate(int markerId, String name, String value) {
        QuickLogHolder.logger.markerAnnotate(markerId, name, value);
    }

    public static void annotate(int markerId, int instanceKey, String name, String value) {
        QuickLogHolder.logger.markerAnnotate(markerId, instanceKey, name, value);
    }

    public static void annotateInstance(int markerId, int instanceKey, String name, String value) {
        QuickLogHolder.logger.markerAnnotate(markerId, instanceKey, name, value);
    }

    public static void end(int markerId, short action) {
        QuickLogHolder.logger.markerEnd(markerId, action);
    }

    public static void endInstance(int markerId, int instanceKey, short action) {
        QuickLogHolder.logger.markerEnd(markerId, instanceKey, action, SystemClock.uptimeMillis());
    }
}
