package app.mlite;

import java.util.ArrayList;
import java.util.List;

/**
 * The listeners of a preview view's surface, in registration order.
 */
public final class SurfaceListenerHost {
    public final List<PreviewSurfaceListener> listeners = new ArrayList<>();
}
