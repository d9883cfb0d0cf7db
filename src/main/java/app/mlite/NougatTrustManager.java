package app.mlite;

/**
 * Trust manager of one holder from API 24 on: it checks with a platform default trust manager of
 * its own instead of the shared one.
 */
public final class NougatTrustManager extends LegacyTrustManager {
    public NougatTrustManager(long id) {
        super(id, new DefaultTrustManager());
    }
}
