package app.mlite;

import android.content.res.Resources;
import android.text.format.DateUtils;

import com.ralteria.mlite.R;

/** The line under a thread's name in its settings: its presence, else the thread's own text. */
public final class ThreadSubtitleFormatter {
    private ThreadSubtitleFormatter() {
    }

    /**
     * "Active now" while the person is active; for a one-to-one thread (type 0) with a known last
     * active time (ms), how long ago that was; otherwise the given fallback text.
     */
    public static String format(Resources resources, boolean isActiveNow, boolean hasLastActiveTime,
            long lastActiveTime, int threadType, String fallback) {
        if (isActiveNow) {
            return resources.getString(R.string.snippet_active_now);
        }
        if (threadType == 0 && hasLastActiveTime && lastActiveTime > 0) {
            return resources.getString(R.string.thread_subtitle_active_ago,
                    DateUtils.getRelativeTimeSpanString(lastActiveTime, System.currentTimeMillis(),
                            DateUtils.MINUTE_IN_MILLIS));
        }
        return fallback;
    }
}
