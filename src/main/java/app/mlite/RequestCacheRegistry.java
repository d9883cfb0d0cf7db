/*
 * A static map from URL to the progress observer read during cache writes.
 */
package app.mlite;

import androidx.collection.ArrayMap;

public final class RequestCacheRegistry {

    public static final ArrayMap cache = new ArrayMap(0);

    public static synchronized void evict(String url) {
        cache.remove(url);
    }
}
