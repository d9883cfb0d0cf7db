/*
 * Holds one StoryViewHolder in a final field set at construction.
 */
package app.mlite;

public final class StoryViewerHolder {
    public final StoryViewHolder viewer;

    public StoryViewerHolder(StoryViewHolder storyViewHolder) {
        this.viewer = storyViewHolder;
    }
}
