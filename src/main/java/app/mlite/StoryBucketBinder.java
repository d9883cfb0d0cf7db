/*
 * Receives a single-bucket query result. If its key is still pending in the host's bucketIndexMap,
 * it parses the row into a StoryBucket, puts it in the viewer page recorded for that key, and
 * requests the story thread when that page is the one on screen.
 */
package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

import java.util.Map;

/**
 * Binds each loaded bucket to its pending viewer page.
 */
public final class StoryBucketBinder implements CursorCallback {
    public final StoryViewerHost agent;

    public StoryBucketBinder(StoryViewerHost agent) {
        this.agent = agent;
    }

    @Override
    public final void onResult(Object result) {
        CursorRow cursor = (CursorRow) result;
        if (cursor == null || !cursor.moveToFirst()) {
            return;
        }
        StoryViewerHost agent = this.agent;
        Map indexMap = agent.bucketIndexMap;
        cursor.prepare();
        CQLResultSet rs = cursor.resultSet;
        int pos = cursor.getPosition();
        // Only the first row is read; its column 8 is the key checked against bucketIndexMap.
        long timestamp = rs.getLong(pos, 8);

        if (indexMap.containsKey(timestamp)) {
            StoryListParser parser = new StoryListParser();
            StoryBucket bucket = (StoryBucket) parser.parse(cursor);
            Long time = bucket.bucketTimestamp;
            int index = (Integer) indexMap.get(time);
            // Removing the entry makes a second result for the same key be ignored.
            indexMap.remove(time);

            // Each bucket is bound to its own page as it arrives.
            try {
                agent.viewerPager.replaceBucket(index, bucket);
                int currentIndex = agent.viewerPager.pager.getCurrentItem();
                if (index == currentIndex) {
                    StoryRequests.fetchStoryThread(bucket);
                }
            } catch (IllegalStateException e) {
                // A failed bind is only logged; the entry is already removed, so a later result
                // does not retry it.
                Logger.error("StoryViewerHostAgent", " exception while binding bucket:", e);
            }
        }
    }

    @Override
    public final void onComplete() {
    }
}
