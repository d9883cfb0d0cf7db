/*
 * Builds a TLS socket factory that trusts whatever the platform's default trust manager trusts,
 * wrapped in a DelegatingTrustManager, and turns every setup failure into an unchecked
 * RuntimeException.
 */
package app.mlite;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class TlsSockets {
    public static SSLSocketFactory createDefaultSocketFactory() {
        SSLContext instance;
        try {
            instance = SSLContext.getInstance("TLS");
            DelegatingTrustManager trustManager;
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory use the platform's default trust store.
                factory.init((KeyStore) null);
                TrustManager[] trustManagers = factory.getTrustManagers();
                // Exactly one trust manager is required, and it must be an X509TrustManager;
                // anything else is reported with the full array.
                if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                    throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers));
                }
                trustManager = new DelegatingTrustManager((X509TrustManager) trustManagers[0]);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Null key managers mean no client certificate is offered; null randomness selects the
            // default source.
            instance.init(null, new TrustManager[]{trustManager}, null);
            return instance.getSocketFactory();
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            throw new RuntimeException(e);
        }
    }
}
