/*
 * Describes the stories-by-author query. It keeps a long author id and returns fixed names.
 */
package app.mlite;

public final class StoriesByAuthorIdQuery extends DaoFactory {
    public final long authorId;

    public StoriesByAuthorIdQuery(long j) {
        this.authorId = j;
    }

    @Override
    public final Object[] getQueryArgs() {
        return new Object[]{"stories_by_author_id"};
    }

    @Override
    public final String getMsysName() {
        return "StoriesByAuthorIdMsys";
    }
}
