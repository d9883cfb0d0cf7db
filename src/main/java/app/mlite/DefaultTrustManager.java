package app.mlite;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Holds the platform's default X509 trust manager (default algorithm, system trust store). One
 * shared instance is kept in {@link #instance}, set by its first user under this class's lock.
 */
public final class DefaultTrustManager {
    public static DefaultTrustManager instance;

    public final X509TrustManager platform;

    public DefaultTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager trustManager : factory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    this.platform = (X509TrustManager) trustManager;
                    return;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No default X509 trust manager");
    }
}
