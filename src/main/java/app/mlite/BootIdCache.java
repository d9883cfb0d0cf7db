package app.mlite;

/** The kernel boot id, read once per process by the daily analytics pass. */
public final class BootIdCache {
    public static boolean loaded;
    public static String bootId;

    private BootIdCache() {
    }
}
