package app.mlite;

/**
 * The plugin of mlite.gdpr.consentfetcher.GdprConsentFetcherInterfaceSpec as ExperienceRegistry
 * builds it: the implementation id and the arguments that the registry passes.
 */
public final class GdprConsentFetcherPlugin {
    public final String id;
    public final SessionHolder2 sessionHolder2;

    public GdprConsentFetcherPlugin(String id, SessionHolder2 sessionHolder2) {
        this.id = id;
        this.sessionHolder2 = sessionHolder2;
    }
}
