/*
 * Holds a static int starting at -1 and a Boolean starting as null.
 */
package app.mlite;

public final class CachedIntFlagsB {
    public static int cachedInt = -1;
    public static Boolean cachedBoolean;
}
