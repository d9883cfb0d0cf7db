/*
 * Static slots for a cached Boolean flag and an index that starts at -1.
 */
package app.mlite;

public final class FeatureFlagCache {
    public static Boolean cachedFlag;
    public static int cachedIndex = -1;
}
