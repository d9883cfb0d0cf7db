package app.mlite;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's intent router (ActivityLauncher2.router): it holds the launcher for any intent, the
 * dispatcher for the app's own activities and the interceptors that both apply.
 */
public final class ServiceLocator {
    public final Integer id;
    public final RouterFactory factory;
    public final List<IntentInterceptor> interceptors = new ArrayList<>();
    public IntentLauncher intentLauncher;
    /** The sync engine's database, where the observers of sends run their queries. */
    public final MsysDatabase msysDatabase = new MsysDatabase();
    /** The interceptors that the dispatcher of the app's own activities applies. */
    public final List<IntentInterceptor> intentHandlers = new ArrayList<>();
    /** Reports the intents that the dispatcher refuses; made with the dispatcher. */
    public Notifier notifier;
    /** Reads the packages installed beside the app; made by get(). */
    public PackageInfoReader packageInfoReader;
    IntentDispatcher dispatcher;

    public static final NotifierConfig notifierConfig = new NotifierConfig("IntentDispatcher");
    public static final SecureLogSink notifierStore = new SecureLogSink() {
        @Override
        public void logError(String message) {
            Logger.warning("IntentDispatcher", message);
        }

        @Override
        public void logErrorWithCause(String category, String message, Throwable th) {
            Logger.warn("IntentDispatcher", th, category + ": " + message);
        }
    };
    public static final NotifierClock notifierClock = System::currentTimeMillis;

    private ServiceLocator(Integer id, RouterFactory factory) {
        this.id = id;
        this.factory = factory;
    }

    /** Makes sure the core database that the app's services read is open. */
    public static void initialize() {
        CoreDbProvider.instance.getWritableDatabase();
    }

    /** The app's one locator, with its package info reader made from the app's context. */
    public static ServiceLocator get() {
        ServiceLocator locator = ActivityLauncher2.router;
        synchronized (locator) {
            if (locator.packageInfoReader == null) {
                android.content.Context context = AppContextProvider.getContext();
                locator.packageInfoReader = new PackageInfoReader(context.getPackageManager(), context.getApplicationInfo());
            }
        }
        return locator;
    }

    /** The app's one locator, the router that ActivityLauncher2 holds. */
    public static ServiceLocator getInstance() {
        return ActivityLauncher2.router;
    }

    /** The launcher through which receivers that the error reporting registers start intents. */
    public static IntentLauncher getSecureContext(ServiceLocator locator) {
        return locator.intentLauncher;
    }

    public static ServiceLocator create(Integer id, RouterFactory factory) {
        return new ServiceLocator(id, factory);
    }

    public static ResolverImpl createResolver(ServiceLocator locator) {
        return locator.factory.createResolver();
    }

    public synchronized IntentDispatcher getDispatcher() {
        if (dispatcher == null) {
            if (notifier == null) {
                notifier = new Notifier(notifierConfig, notifierStore, notifierClock);
            }
            dispatcher = new IntentDispatcher(notifier, intentHandlers);
        }
        return dispatcher;
    }

    public synchronized IntentLauncher getLauncher() {
        if (intentLauncher == null) {
            intentLauncher = new IntentLauncher(createResolver(this), interceptors);
        }
        return intentLauncher;
    }
}
