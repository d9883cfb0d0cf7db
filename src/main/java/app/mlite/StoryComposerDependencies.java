/*
 * Holds what the story composer needs: story and archive repositories built from the same
 * ComposerServices, the session store and config passed in, and a new StoryCache. pendingState
 * starts null and is the only field that can be reassigned.
 */
package app.mlite;

public final class StoryComposerDependencies {
    public final ArchiveRepository archiveRepository;
    public final ComposerConfig config;
    public PendingStoryState pendingState;
    public final StoryRepository storyRepository;
    public final StartupListenerProvider sessionStore;
    public final StoryCache cache = new StoryCache();

    public StoryComposerDependencies(ComposerServices services, StartupListenerProvider sessionStore, ComposerConfig config) {
        this.storyRepository = new StoryRepository(services);
        this.archiveRepository = new ArchiveRepository(services);
        this.sessionStore = sessionStore;
        this.config = config;
    }
}
