/*
 * Two mutable static fields starting at null and -1, with no locking of their own.
 */
package app.mlite;

public final class Flags {
    public static Boolean cachedFlag = null;
    public static int cachedLevel = -1;
}
