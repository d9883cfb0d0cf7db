package app.mlite;

import android.hardware.Camera;

import java.util.HashMap;
import java.util.Map;

/** What the open camera offers, read by key (MAX_ZOOM: the highest zoom level, an Integer). */
public final class CameraCapabilities {
    public static final String MAX_ZOOM = "max_zoom";

    private final Map<String, Object> values = new HashMap<>();

    /** Reads the capabilities from the parameters of the open camera. */
    public static CameraCapabilities of(Camera.Parameters parameters) {
        CameraCapabilities capabilities = new CameraCapabilities();
        capabilities.values.put(MAX_ZOOM, parameters.isZoomSupported() ? parameters.getMaxZoom() : 0);
        return capabilities;
    }

    public Object get(String key) {
        return this.values.get(key);
    }
}
