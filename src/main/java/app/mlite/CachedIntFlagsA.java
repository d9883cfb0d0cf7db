/*
 * Holds a static int cache that starts at -1 and a Boolean that starts unset.
 */
package app.mlite;

public final class CachedIntFlagsA {
    public static int cachedInt = -1;
    public static Boolean cachedBoolean;
}
