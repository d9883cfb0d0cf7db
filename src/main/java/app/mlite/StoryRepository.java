package app.mlite;

/** Access to the user's stories, through the composer's services. */
public final class StoryRepository {
    public final ComposerServices services;

    public StoryRepository(ComposerServices services) {
        this.services = services;
    }
}
