/*
 * A proxy selector that sends every URI through one HTTP proxy. Its host and port are read from
 * MobileLabConfig on the first select and reused after that; connection failures are ignored.
 */
package app.mlite;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

public final class MLiteProxySelector extends ProxySelector {
    public List cachedProxies = null;

    @Override
    public final void connectFailed(URI uri, SocketAddress socketAddress, IOException iOException) {
    }

    @Override
    public final List select(URI uri) {
        if (this.cachedProxies == null) {
            Proxy.Type type = Proxy.Type.HTTP;
            EmployeeChecker.getInstance();
            // Integer.parseInt throws NumberFormatException when the configured port is not a
            // number, and nothing is cached in that case.
            this.cachedProxies = Collections.singletonList(new Proxy(type, new InetSocketAddress(MobileLabConfig.getString("mobilelab.proxyHost"), Integer.parseInt(MobileLabConfig.getString("mobilelab.proxyPort")))));
        }
        return this.cachedProxies;
    }
}
