package app.mlite;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/**
 * Trust manager of one holder below API 24: its checks go to the platform default trust manager
 * of the given (shared) holder.
 * The id is the one the holder was made with.
 */
public class LegacyTrustManager implements X509TrustManager {
    public final long id;
    public final X509TrustManager delegate;

    public LegacyTrustManager(long id, DefaultTrustManager defaultTrustManager) {
        this.id = id;
        this.delegate = defaultTrustManager.platform;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        delegate.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        delegate.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return delegate.getAcceptedIssuers();
    }
}
