package app.mlite;

/** The stories of one author (the engine's stored query "android_mlite_story" by the author's id). */
public final class AuthorStoriesQuery extends MsysQuery {
    public final long id;

    public AuthorStoriesQuery(long authorId) {
        this.id = authorId;
    }

    @Override
    public Object[] getQueryParams() {
        return new Object[] {"android_mlite_story"};
    }

    @Override
    public String getName() {
        return "AuthorStoriesQuery";
    }
}
