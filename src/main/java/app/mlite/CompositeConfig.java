package app.mlite;

/**
 * One candidate way to install an update: its kind code (1 to 4, in InstallerComparator's order)
 * and whether a device policy locks it in place.
 */
public final class CompositeConfig {
    public final boolean locked;
    public final Integer code;

    public CompositeConfig(boolean locked, Integer code) {
        this.locked = locked;
        this.code = code;
    }
}
