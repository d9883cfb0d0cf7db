package app.mlite;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

/**
 * Time points of the app start: each step of the first screen's creation marks when it was
 * reached (uptime in ms), so that a trace of the start can be read back.
 */
public final class StartupMarkers {
    /** The marks so far, oldest first; at most MAX_MARKS are kept. */
    public static final List<Long> marks = new ArrayList<>();
    public static final int MAX_MARKS = 64;

    private StartupMarkers() {
    }

    public static synchronized void mark() {
        if (marks.size() < MAX_MARKS) {
            marks.add(SystemClock.uptimeMillis());
        }
    }
}
