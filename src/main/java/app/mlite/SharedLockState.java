/*
 * Shared mutable statics: a lock object, an initialized flag and a counter.
 */
package app.mlite;

public final class SharedLockState {
    public static Object lock = new Object();

    public static boolean initialized;
    public static int count;
}
