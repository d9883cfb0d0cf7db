/*
 * Holds a story id in a final field. getQueryParams returns the single fixed key
 * story_by_story_id, and getName reports StoryByStoryIdMsys.
 */
package app.mlite;

public final class StoryByStoryIdQuery extends MsysQuery {

    public final long storyId;

    public StoryByStoryIdQuery(long storyId) {
        this.storyId = storyId;
    }

    @Override
    public final Object[] getQueryParams() {
        return new Object[]{"story_by_story_id"};
    }

    @Override
    public final String getName() {
        return "StoryByStoryIdMsys";
    }
}
