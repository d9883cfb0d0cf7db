package app.mlite;

import com.facebook.acra.anr.IANRDetector;

/** Holds the running ANR detector, so that foreground changes can pause and resume it. */
public final class AnrDetector {
    /** The running detector; null until one starts. */
    public static volatile IANRDetector anrDetector;

    private AnrDetector() {
    }
}
