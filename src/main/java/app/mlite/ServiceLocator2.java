package app.mlite;

/**
 * The app's shared services, created once on first use.
 */
public final class ServiceLocator2 {
    private static ServiceLocator2 instance;

    private ServiceLocator2() {
    }

    /** Creates the services if that has not happened yet. */
    public static synchronized void init() {
        if (instance == null) {
            instance = new ServiceLocator2();
        }
    }

    public static synchronized ServiceLocator2 getInstance() {
        init();
        return instance;
    }

    public static ServiceLocator2 get() {
        return getInstance();
    }
}
