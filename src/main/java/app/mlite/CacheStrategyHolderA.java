package app.mlite;

/**
 * Holds a media send listener instance.
 */
public final class CacheStrategyHolderA {

    /**
     * A single shared instance is created at class load.
     */
    public static final MediaSendListener strategy = new CacheStrategyImplA();
}
