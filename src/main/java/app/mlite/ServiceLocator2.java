package app.mlite;

/**
 * The app's shared services, created once on first use.
 */
public final class ServiceLocator2 {
    private static ServiceLocator2 instance;

    /** Logs what the viewer does with stories. */
    public final StoryLogger logger = new StoryLogger();
    /** Hands the story viewer's bindings to the parts that add pages for them. */
    public final StoryBindingDispatcher actionDispatcher = new StoryBindingDispatcher();
    /** Changes that the thread settings make on a conversation. */
    public final ThreadActions threadActions = new ThreadActions();
    /** The story archive setting (the one that Initializer holds). */
    public final StoryArchiveSetting storyArchiveSetting = Initializer.get().archive;

    /** The user's core database, for work in its own transaction. */
    public final MailboxDatabase database = new MailboxDatabase();

    /** Runs queries on the app's core database. */
    public final QueryRunner queryRunner = QueryRunner.get();

    /** The queries of the app's screens. */
    public final AppQueries queries = new AppQueries();

    /** The seen-heads queries. */
    public final SeenHeadsDataSources dataSources = new SeenHeadsDataSources();

    /** The message whose media is on its way to the viewer. */
    public final MediaViewerState mediaViewerState = new MediaViewerState();

    /** Fetches a zero-rating token when there is none (after a connectivity change). */
    public final ZeroTokenManagerImpl zeroTokenRefresher = ZeroTokenManager.instance;

    private ServiceLocator2() {
    }

    /** Creates the services if that has not happened yet. */
    public static synchronized void init() {
        if (instance == null) {
            instance = new ServiceLocator2();
        }
    }

    /** Same as {@link #init()}. */
    public static void initialize() {
        init();
    }

    public static synchronized ServiceLocator2 getInstance() {
        init();
        return instance;
    }

    public static ServiceLocator2 get() {
        return getInstance();
    }

    /** Starts a sync, which brings a thread that is still loading (threadId) with the rest. */
    public void start(long threadId) {
        SyncJobScheduler.dispatchSync();
    }

    /** Starts a sync; with the initial fetch marked not done, it fetches everything anew. */
    public static void kickOffInitialFetch() {
        SyncJobScheduler.dispatchSync();
    }

    /** The signed-in user's saved profile, or null. */
    public CurrentUser getCurrentUser() {
        return CurrentUserStore.load();
    }

    /** Sends a message (a reply to a story, for one) into its thread. */
    public void send(SendMessageParams params) {
        MessageSender.send(params.threadKey, params.type, params.text, null);
    }

    /** Deletes the conversation and its messages, in the background. */
    public void deleteThread(com.ralteria.mlite.common.threadkey.ThreadKey threadKey) {
        BackgroundExecutors.executor.execute(new com.ralteria.mlite.splitsync.msys.msysapis.MsysDeleteOrArchiveThread$1(
                com.ralteria.mlite.splitsync.msys.msysapis.MsysDeleteOrArchiveThread$1.DELETE, threadKey));
    }
}
