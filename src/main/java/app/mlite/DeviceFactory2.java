/*
 * Creates a DeviceCache around the shared settings fetched from the config on each call.
 */
package app.mlite;

public final class DeviceFactory2 implements ComponentFactory {
    public DeviceFactory2() {
    }

    @Override // app.mlite.ComponentFactory
    public final Object create(LacrimaConfig lacrimaConfig) {
        return new DeviceCache((SharedSettings) lacrimaConfig.getSharedSettings().get());
    }
}
