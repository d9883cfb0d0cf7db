package app.mlite;

import java.util.List;

/** Logs what the viewer did with stories (an action code, the story items and the story ids). */
public final class StoryLogger {
    public static final LogMarker STORY_ACTION = LogMarker.create(null, "mlite_story_action");

    public void log(int action, List itemIds, List storyIds) {
        AnalyticsEvent2 event = AnalyticsLoggerFactory.create(STORY_ACTION);
        if (event.isLoggable()) {
            event.putLong("action", action);
            event.putString("item_ids", String.valueOf(itemIds));
            event.putString("story_ids", String.valueOf(storyIds));
            event.log();
        }
    }
}
