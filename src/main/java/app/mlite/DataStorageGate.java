/*
 * Holds a cached Boolean and its state marker, which starts at -1.
 */
package app.mlite;

public final class DataStorageGate {
    public static int state = -1;
    public static Boolean value;
}
