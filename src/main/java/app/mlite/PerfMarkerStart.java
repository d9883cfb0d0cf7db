package app.mlite;

import java.util.Map;

/** Starts, annotates and ends markers of the app's performance logger. Action 2 is success. */
public final class PerfMarkerStart {
    private static Map<String, String> pendingAnnotations;

    private PerfMarkerStart() {
    }

    public static void start(int markerId) {
        PerfMarkers.logger.markerStart(markerId);
    }

    /** Ends the marker with the given action. */
    public static void start(int markerId, short action) {
        PerfMarkers.logger.markerEnd(markerId, action);
    }

    public static void markerStart(int markerId) {
        PerfMarkers.logger.markerStart(markerId);
    }

    public static void markerEnd(int markerId, short action) {
        PerfMarkers.logger.markerEnd(markerId, action);
    }

    public static void endMarker(int markerId, short action) {
        PerfMarkers.logger.markerEnd(markerId, action);
    }

    public static void markerAnnotate(int markerId, String name, String value) {
        PerfMarkers.logger.markerAnnotate(markerId, name, value);
    }

    /** Annotations for the next marker point or end. */
    public static synchronized void addAnnotations(Map<String, String> annotations) {
        pendingAnnotations = annotations;
    }

    /** Ends the marker with the action, adding the annotations given before. */
    public static void markerPoint(int markerId, short action) {
        Map<String, String> annotations;
        synchronized (PerfMarkerStart.class) {
            annotations = pendingAnnotations;
            pendingAnnotations = null;
        }
        if (annotations != null) {
            for (Map.Entry<String, String> entry : annotations.entrySet()) {
                PerfMarkers.logger.markerAnnotate(markerId, entry.getKey(), entry.getValue());
            }
        }
        PerfMarkers.logger.markerEnd(markerId, action);
    }
}
