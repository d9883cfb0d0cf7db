package app.mlite;

import android.net.Uri;

/**
 * Shows loaded stories under a day label derived from a time value.
 */
public final class StoryThreadLoader implements CursorCallback {
    public final StoryViewerHost agent;
    public final long threadId;
    public final long timestamp;

    public StoryThreadLoader(StoryViewerHost agent, long threadId, long timestamp) {
        this.agent = agent;
        this.threadId = threadId;
        this.timestamp = timestamp;
    }

    @Override
    public final void onResult(Object result) {
        CursorRow row = (CursorRow) result;
        StoryViewerHost appAgent = agent;
        long bucketTime = threadId;
        long seconds = timestamp;
        // Milliseconds plus TimeOffsets.offsetMillis divided by 86400000, one day, gives a day number.
        // Example: 172800000 with offset 0 gives day 2.
        long dayIndex = (bucketTime + TimeOffsets.offsetMillis) / 86400000L;
        Uri label = DateLabelFormatter2.toUri(String.valueOf(dayIndex));
        // The timestamp is passed on as a decimal string.
        StoryViewerHost.showStories(appAgent, row, new StoryFallbackParser(), label, String.valueOf(seconds));
    }

    @Override
    public final void onComplete() {
    }
}
