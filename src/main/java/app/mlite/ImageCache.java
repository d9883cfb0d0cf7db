package app.mlite;

import java.util.IdentityHashMap;

/**
 * The image loads in flight, by the key of the target that each delivers to; read and updated
 * under this object's lock.
 */
public final class ImageCache {
    public final IdentityHashMap<ImageTarget, ImageRequestHandle> map = new IdentityHashMap<>();
}
