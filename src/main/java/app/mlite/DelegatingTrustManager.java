/*
 * Implements X509TrustManager by passing each certificate check and the accepted-issuer query
 * straight to a wrapped manager, with no checks of its own; TlsSockets builds its SSL context
 * around one that wraps the platform default.
 */
package app.mlite;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

public final class DelegatingTrustManager implements X509TrustManager {
    /**
     * No null check is made, so a null delegate fails with NullPointerException on the first call.
     */
    public final X509TrustManager delegate;

    public DelegatingTrustManager(X509TrustManager x509TrustManager) {
        this.delegate = x509TrustManager;
    }

    @Override
    public final void checkClientTrusted(X509Certificate[] x509CertificateArr, String str) throws CertificateException {
        this.delegate.checkClientTrusted(x509CertificateArr, str);
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] x509CertificateArr, String str) throws CertificateException {
        this.delegate.checkServerTrusted(x509CertificateArr, str);
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        return this.delegate.getAcceptedIssuers();
    }
}
