package app.mlite;

import android.content.Context;

/** What the story viewer's pages ask of the viewer that hosts them. */
public interface ViewerCallbacks {
    void onDestroy();

    void onStart();

    void onStop();

    /** Ends the perf markers of the viewer that still run. */
    void clearMarkers();

    /** The story at the page became visible. */
    void onStoryVisible(StoryModel storyModel, int page);

    StoryStore getStoryStore();

    /** The number of story buckets (authors) in the viewer. */
    int getCount();

    StoryItemConverter getBucketSource();

    Context getContext();

    VisibilityChecker getVisibilityChecker();

    ComposerCallbacks getMarkerStore();

    SettingsStore getSettingsStore();

    /** The story at the page was bound; its author's stories are loaded once. */
    void registerItem(StoryModel storyModel, int page);

    /** The current story of the page's bucket was updated (a story the viewer just posted). */
    void replaceStory(int page, UpdateSource updateSource);
}
