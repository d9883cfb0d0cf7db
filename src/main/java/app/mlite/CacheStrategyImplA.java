package app.mlite;

/** The media-send rule without a cache: every request may start and may be cancelled. */
public final class CacheStrategyImplA implements MediaSendListener {
    @Override
    public boolean canCancel(TransformRequest request) {
        return true;
    }

    @Override
    public boolean canStart(TransformRequest request) {
        return true;
    }

    @Override
    public void onStateChanged(TransformRequest request) {
    }
}
