/*
 * Two static mutable fields: a Boolean starting null and an int starting at -1.
 */
package app.mlite;

public final class CachedFlags {

    public static Boolean cachedFlag = null;

    public static int cachedValue = -1;
}
