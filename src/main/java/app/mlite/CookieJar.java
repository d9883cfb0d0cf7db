/*
 * Holds cookies in one list under the instance lock: a save replaces any kept cookie with the same
 * name, domain and path, and a load returns the unexpired cookies that match the URL.
 */
package app.mlite;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/** Keeps the cookies that servers set, in memory, and sends them back where they match. */
public final class CookieJar implements okhttp3.CookieJar {
    private final List<Cookie> cookies = new ArrayList<>();

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> received) {
        // Each received cookie first evicts its older copies, so of two duplicates in one response
        // the later wins.
        for (Cookie cookie : received) {
            Iterator<Cookie> it = cookies.iterator();
            while (it.hasNext()) {
                Cookie kept = it.next();
                if (kept.name().equals(cookie.name()) && kept.domain().equals(cookie.domain())
                        && kept.path().equals(cookie.path())) {
                    it.remove();
                }
            }
            cookies.add(cookie);
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        long now = System.currentTimeMillis();
        List<Cookie> matching = new ArrayList<>();
        Iterator<Cookie> it = cookies.iterator();
        while (it.hasNext()) {
            Cookie cookie = it.next();
            // Expired cookies are dropped from the store as they are met, not just skipped; one
            // expiring exactly now is still kept.
            if (cookie.expiresAt() < now) {
                it.remove();
            } else if (cookie.matches(url)) {
                matching.add(cookie);
            }
        }
        return matching;
    }
}
