package com.ralteria.mlite.story.viewer;

import app.mlite.StoryAnalytics;
import app.mlite.StoryBucket;
import app.mlite.StoryViewerController;

/**
 * Logs, off the main thread, that the viewer left the last author's stories: which story was
 * shown, at which page of how many, and the entry points it came from and goes to.
 */
public final class StoryViewerViewPagerAgent$1 implements Runnable {
    public final StoryViewerController controller;
    public final int position;
    public final StoryBucket bucket;
    public final String previousEntryPoint;
    public final String nextEntryPoint;
    public final int count;

    public StoryViewerViewPagerAgent$1(StoryViewerController controller, int position, StoryBucket bucket,
            String previousEntryPoint, String nextEntryPoint, int count) {
        this.controller = controller;
        this.position = position;
        this.bucket = bucket;
        this.previousEntryPoint = previousEntryPoint;
        this.nextEntryPoint = nextEntryPoint;
        this.count = count;
    }

    @Override
    public void run() {
        StoryAnalytics.logExit(bucket.currentItem().getStoryId(), position, count, previousEntryPoint, nextEntryPoint);
    }
}
