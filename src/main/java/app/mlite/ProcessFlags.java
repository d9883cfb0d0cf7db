/*
 * Static flags, where cachedValue starts as null and connectionType starts at -1.
 */
package app.mlite;

public final class ProcessFlags {

    public static Boolean cachedValue;
    public static int connectionType = -1;
}
