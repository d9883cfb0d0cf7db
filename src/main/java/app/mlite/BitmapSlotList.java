package app.mlite;

import java.util.ArrayList;
import java.util.List;

/** The entries drawn in a row of slots, one per index, and the style they are drawn in. */
public final class BitmapSlotList {

    /** How the slots are drawn: one of the {@link SlotEntryFactory} styles. */
    public static final class Config {
        public final int style;

        public Config(int style) {
            this.style = style;
        }
    }

    public final List slots = new ArrayList<>();
    public final Config config;

    public BitmapSlotList(Config config) {
        this.config = config;
    }
}
