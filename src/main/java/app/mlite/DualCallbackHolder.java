package app.mlite;

/**
 * Downloads a group thread's picture into the thread picture cache.
 */
public final class DualCallbackHolder extends ButtonHolderBase implements ImageTarget {
    public final AudioPicCache primary;
    public final ThreadPicInfo secondary;

    public DualCallbackHolder(AudioPicCache primary, ThreadPicInfo secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public ImageTarget getKey() {
        return this;
    }
}
