/*
 * Holds a shared no-index marker of -1 and a nullable cached flag, both static.
 */
package app.mlite;

public final class ListConstants {

    public static int NO_INDEX = -1;

    public static Boolean cachedFlag;
}
