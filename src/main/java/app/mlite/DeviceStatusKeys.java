/*
 * Holds the device/device_status marker used to create the device status event.
 */
package app.mlite;

public final class DeviceStatusKeys {
	public static final LogMarker deviceStatusKey = LogMarker.create("device", "device_status");
}
