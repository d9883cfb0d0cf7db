package app.mlite;

import java.util.concurrent.atomic.AtomicReference;

/** The sticker search in flight: whether one is fetching, and its state (SyncSignal.value once done). */
public final class StickerSearchState {
    public static boolean isFetching;
    public static final AtomicReference<Object> state = new AtomicReference<>();

    private StickerSearchState() {
    }
}
