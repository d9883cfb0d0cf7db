package app.mlite;

import java.util.ArrayList;
import java.util.List;

/** Logs the story viewer's steps and the stories that were shown. */
public final class StoryAnalytics {
    public static final LogMarker STORY_VIEWER = LogMarker.create(null, "mlite_story_viewer");
    /** The perf markers that the story viewer starts. */
    public static final List<Integer> markerIds = new ArrayList<>();

    private StoryAnalytics() {
    }

    private static void log(String event, long value) {
        AnalyticsEvent2 analyticsEvent = AnalyticsLoggerFactory.create(STORY_VIEWER);
        if (analyticsEvent.isLoggable()) {
            analyticsEvent.putString("event", event);
            analyticsEvent.putLong("value", value);
            analyticsEvent.log();
        }
    }

    /** A step of the viewer: 0 opened, 1 moved to the next author. */
    public static void logStep(int step) {
        log("step", step);
    }

    /** Moved within an author's stories (2: to the next story). */
    public static void logAdvance(int how) {
        log("advance", how);
    }

    /** The viewer closed after the last page (position of count) while the story was shown. */
    public static void logExit(long storyId, int position, int count, String fromEntryPoint, String toEntryPoint) {
        AnalyticsEvent2 analyticsEvent = AnalyticsLoggerFactory.create(STORY_VIEWER);
        if (analyticsEvent.isLoggable()) {
            analyticsEvent.putString("event", "exit");
            analyticsEvent.putLong("value", storyId);
            analyticsEvent.putLong("position", position);
            analyticsEvent.putLong("count", count);
            analyticsEvent.putString("from", fromEntryPoint);
            analyticsEvent.putString("to", toEntryPoint);
            analyticsEvent.log();
        }
    }

    public static void logStoryShown(StoryItem story) {
        if (story != null) {
            log("shown", story.getStoryId());
        }
    }
}
