/*
 * Describes the stored query "story_by_owner" for one person's stories, passing the owner id after
 * the query name; getName labels the query.
 */
package app.mlite;

/** The stories that one person posted. */
public final class StoryByOwnerQuery extends MsysQuery {
    public final long ownerId;

    public StoryByOwnerQuery(long ownerId) {
        this.ownerId = ownerId;
    }

    @Override
    public final Object[] getQueryParams() {
        return new Object[]{"story_by_owner", this.ownerId};
    }

    @Override
    public final String getName() {
        return "StoryByOwnerMsys";
    }
}
