// Stand-in for outside code (quicklog): keeps performance markers in memory and writes each finished marker, with its tags and points, to the system log.
package com.facebook.quicklog;

import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuickPerformanceLogger {
    private static final String TAG = "QuickPerformanceLogger";

    private static final class Marker {
        final long startMs;
        final List<String> notes = new ArrayList<>();

        Marker(long startMs) {
            this.startMs = startMs;
        }
    }

    private final Map<Long, Marker> markers = new HashMap<>();

    private static long key(int markerId, int instanceKey) {
        return ((long) markerId << 32) | (instanceKey & 0xffffffffL);
    }

    public void markerStart(int markerId) {
        markerStart(markerId, 0, SystemClock.uptimeMillis());
    }

    public synchronized void markerStart(int markerId, int instanceKey, long startTimeMs) {
        this.markers.put(key(markerId, instanceKey), new Marker(startTimeMs));
    }

    public boolean isMarkerOn(int markerId) {
        return isMarkerOn(markerId, 0);
    }

    public synchronized boolean isMarkerOn(int markerId, int instanceKey) {
        return this.markers.containsKey(key(markerId, instanceKey));
    }

    public void markerTag(int markerId, String tag) {
        markerTag(markerId, 0, tag);
    }

    public synchronized void markerTag(int markerId, int instanceKey, String tag) {
        Marker marker = this.markers.get(key(markerId, instanceKey));
        if (marker != null) {
            marker.notes.add(tag);
        }
    }

    public void markerAnnotate(int markerId, String name, String value) {
        markerAnnotate(markerId, 0, name, value);
    }

    public synchronized void markerAnnotate(int markerId, int instanceKey, String name, String value) {
        Marker marker = this.markers.get(key(markerId, instanceKey));
        if (marker != null) {
            marker.notes.add(name + "=" + value);
        }
    }

    public synchronized void markerPoint(int markerId, String name) {
        Marker marker = this.markers.get(key(markerId, 0));
        if (marker != null) {
            marker.notes.add(name + "@" + (SystemClock.uptimeMillis() - marker.startMs));
        }
    }

    public void markerEnd(int markerId, short action) {
        markerEnd(markerId, 0, action, SystemClock.uptimeMillis());
    }

    public synchronized void markerEnd(int markerId, int instanceKey, short action, long endTimeMs) {
        Marker marker = this.markers.remove(key(markerId, instanceKey));
        if (marker != null && Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "marker " + markerId + " action " + action + " took " + (endTimeMs - marker.startMs) + " ms " + marker.notes);
        }
    }
}
