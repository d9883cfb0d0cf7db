package app.mlite;

/**
 * Cache for a gate value; a state of -1 means not yet computed.
 */
public final class DataStorageGate {
    public static int cachedState = -1;
    public static Boolean cachedValue;
}
