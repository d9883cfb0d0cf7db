/*
 * Creates a DeviceStore around the shared settings fetched from the config on each call.
 */
package app.mlite;

public final class DeviceFactory implements ComponentFactory {
    public DeviceFactory() {
    }

    @Override // app.mlite.ComponentFactory
    public final Object create(LacrimaConfig lacrimaConfig) {
        return new DeviceStore((SharedSettings) lacrimaConfig.getSharedSettings().get());
    }
}
