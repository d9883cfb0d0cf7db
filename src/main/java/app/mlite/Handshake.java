/*
 * Holds a TLS version and cipher suite as OkHttp types, both fixed at construction.
 */
package app.mlite;

import okhttp3.CipherSuite;
import okhttp3.TlsVersion;

/** What a TLS connection agreed on. */
public final class Handshake {
    public final TlsVersion tlsVersion;
    public final CipherSuite cipherSuite;

    public Handshake(TlsVersion tlsVersion, CipherSuite cipherSuite) {
        this.tlsVersion = tlsVersion;
        this.cipherSuite = cipherSuite;
    }
}
