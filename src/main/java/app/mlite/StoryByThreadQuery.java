/*
 * Describes the stored query "story_by_thread" for one thread's bucket, passing the thread id
 * after the query name; getName labels the query.
 */
package app.mlite;

/** The stories of one thread's bucket. */
public final class StoryByThreadQuery extends MsysQuery {
    public final long threadId;

    public StoryByThreadQuery(long threadId) {
        this.threadId = threadId;
    }

    @Override
    public final Object[] getQueryParams() {
        return new Object[]{"story_by_thread", this.threadId};
    }

    @Override
    public final String getName() {
        return "StoryByThreadMsys";
    }
}
