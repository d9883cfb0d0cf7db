/*
 * Names the story archive list query. It takes no parameters.
 */
package app.mlite;

public final class StoryArchiveListQuery extends DaoFactory {
    @Override
    public final Object[] getQueryArgs() {
        return new Object[]{"story_archive_list"};
    }

    @Override
    public final String getMsysName() {
        return "StoryArchiveListMsys";
    }
}
