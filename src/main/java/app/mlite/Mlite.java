package app.mlite;

/** The app's process-wide services. */
public final class Mlite {
    private static ApplicationService applicationService;

    private Mlite() {
    }

    /** The error reporting service of the app's application, made on first use. */
    public static synchronized ApplicationService getApplicationService() {
        if (applicationService == null) {
            applicationService = new ApplicationService(AppContextProvider.getApplication());
        }
        return applicationService;
    }
}
