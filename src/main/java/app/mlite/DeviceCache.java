package app.mlite;

/** A cache of the device facts that error reports carry, kept under the shared settings. */
public final class DeviceCache {
    public final SharedSettings settings;

    public DeviceCache(SharedSettings settings) {
        this.settings = settings;
    }
}
