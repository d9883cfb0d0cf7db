package app.mlite;

/**
 * Which URLs the consent WebView keeps: pages under the consent prefix, help pages of the secondary
 * prefix that belong to the consent flow, and the close URL that ends it. The pages come from the
 * server set by the "mlite.gdpr.url" setting (this machine by default).
 */
public final class UrlRules {
    public static final UrlRules DEFAULT = new UrlRules(System.getProperty("mlite.gdpr.url", "http://127.0.0.1:8094/gdpr/"));

    public final String primaryPrefix;
    public final String secondaryPrefix;
    public final String closeUrl;

    public UrlRules(String baseUrl) {
        this.primaryPrefix = baseUrl + "consent";
        this.secondaryPrefix = baseUrl + "help";
        this.closeUrl = baseUrl + "close";
    }

    public boolean isCloseUrl(String url) {
        return url != null && url.startsWith(closeUrl);
    }
}
