package app.mlite;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Looks up a host's addresses; with a cache, they are kept and those that failed least come first. */
public final class DnsResolver {
    public final DnsCache mCache;

    public DnsResolver(DnsCache cache) {
        this.mCache = cache;
    }

    public synchronized List<InetAddress> lookup(String host) throws UnknownHostException {
        List<InetAddress> addresses = new ArrayList<>(Arrays.asList(InetAddress.getAllByName(host)));
        if (mCache != null) {
            synchronized (mCache) {
                addresses.sort((a, b) -> mCache.mFailureCounts.getOrDefault(a, 0) - mCache.mFailureCounts.getOrDefault(b, 0));
                mCache.mAddresses.put(host, addresses);
            }
        }
        return addresses;
    }
}
