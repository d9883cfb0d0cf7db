package app.mlite;

import java.util.HashMap;
import java.util.Map;

/** The image loads in flight, by the (unwrapped) target that they deliver to. */
public final class BitmapCache {
    public final Map<BitmapTarget, BitmapConsumer> entries = new HashMap<>();
}
