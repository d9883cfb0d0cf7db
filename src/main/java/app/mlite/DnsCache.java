package app.mlite;

import java.net.InetAddress;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The addresses last looked up for each host, and how often each failed to connect since it last worked. */
public final class DnsCache {
    public final Map<String, List<InetAddress>> mAddresses = new HashMap<>();
    public final Map<InetAddress, Integer> mFailureCounts = new HashMap<>();

    public static List<InetAddress> getAddresses(DnsCache cache, String host) {
        List<InetAddress> addresses = cache.mAddresses.get(host);
        return addresses != null ? addresses : Collections.emptyList();
    }
}
