package app.mlite;

/** The device facts that error reports carry, kept under the shared settings. */
public final class DeviceStore {
    public final SharedSettings settings;

    public DeviceStore(SharedSettings settings) {
        this.settings = settings;
    }
}
