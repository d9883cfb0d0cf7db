package app.mlite;

import java.util.HashSet;
import java.util.Set;

/**
 * The media-send rule that caches the running sends by media (MediaSendKey): a media that is
 * already being sent does not start again, only a running send can be cancelled, and a send
 * leaves the cache when its state changes.
 */
public final class CacheStrategyImplB implements MediaSendListener {
    private final Set<MediaSendKey> running = new HashSet<>();

    @Override
    public synchronized boolean canCancel(TransformRequest request) {
        return running.contains(new MediaSendKey(request));
    }

    @Override
    public synchronized boolean canStart(TransformRequest request) {
        return running.add(new MediaSendKey(request));
    }

    @Override
    public synchronized void onStateChanged(TransformRequest request) {
        running.remove(new MediaSendKey(request));
    }
}
