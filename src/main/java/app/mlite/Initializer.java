package app.mlite;

/** Makes sure the app's database module is set up before a caller uses it. */
public final class Initializer {
    private static final Initializer INSTANCE = new Initializer();

    /** Takes the loads of the story tray. */
    public final StoryHandler storyHandler = new StoryHandler();
    /** The story archive's setting and state. */
    public final StoryArchiveSetting archive = new StoryArchiveSetting();
    /** Runs the results of mailbox queries on the main thread. */
    public final BuilderRegistry registry = new BuilderRegistry();
    /** Tells the message readers that rows written outside a session changed. */
    public final MessageChangeNotifier notifier = new MessageChangeNotifier();

    private Initializer() {
    }

    public static Initializer getInstance() {
        return INSTANCE;
    }

    /** Same as {@link #getInstance()}. */
    public static Initializer get() {
        return INSTANCE;
    }

    /** The signed-in user's saved profile; null before it is fetched. */
    public CurrentUser getCurrentUser() {
        return CurrentUserStore.load();
    }

    /** Same as {@link #init()}. */
    public static void ensureInitialized() {
        init();
    }

    public static void init() {
        DatabaseProvider provider = DatabaseProvider.instance;
        if (provider == null) {
            throw new IllegalStateException("database module not initialised");
        }
    }
}
