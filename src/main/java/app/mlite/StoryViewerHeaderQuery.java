package app.mlite;

/**
 * The story viewer's header of one story (the engine's stored query
 * "android_mlite_story_viewer_header" by the story's id): its author's id, picture and name, and
 * when it was posted.
 */
public final class StoryViewerHeaderQuery extends MsysQuery {
    public final long id;

    public StoryViewerHeaderQuery(long storyId) {
        this.id = storyId;
    }

    @Override
    public Object[] getQueryParams() {
        return new Object[] {"android_mlite_story_viewer_header"};
    }

    @Override
    public String getName() {
        return "StoryViewerHeaderQuery";
    }
}
