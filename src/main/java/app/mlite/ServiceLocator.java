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
    private IntentDispatcher dispatcher;

    private ServiceLocator(Integer id, RouterFactory factory) {
        this.id = id;
        this.factory = factory;
    }

    /** Makes sure the core database that the app's services read is open. */
    public static void initialize() {
        CoreDbProvider.instance.getWritableDatabase();
    }

    /** The app's one locator, the router that ActivityLauncher2 holds. */
    public static ServiceLocator getInstance() {
        return ActivityLauncher2.router;
    }

    public static ServiceLocator create(Integer id, RouterFactory factory) {
        return new ServiceLocator(id, factory);
    }

    public static ResolverImpl createResolver(ServiceLocator locator) {
        return locator.factory.createResolver();
    }

    public synchronized IntentDispatcher getDispatcher() {
        if (dispatcher == null) {
            dispatcher = new IntentDispatcher(createResolver(this));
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
