/*
 * Process-wide mutable statics: a Boolean that starts as null and an int that starts at -1.
 */
package app.mlite;

public final class CachedFlags2 {
   public static Boolean cachedBoolean;
   public static int cachedInt = -1;
}
