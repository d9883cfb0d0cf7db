package app.mlite;

/** The code points that make up emoji, as a lookup whose one accepting state reads any run of them. */
public final class EmojiTables {
    /**
     * Emoji code point ranges (first, last), ascending, with the joiner, the keycap mark, the
     * emoji presentation selector, skin tones and tag characters that emoji sequences use.
     */
    private static final int[] RANGES = {
            0x00A9, 0x00A9, 0x00AE, 0x00AE, 0x200D, 0x200D, 0x203C, 0x203C, 0x2049, 0x2049,
            0x20E3, 0x20E3, 0x2122, 0x2122, 0x2139, 0x2139, 0x2194, 0x2199, 0x21A9, 0x21AA,
            0x231A, 0x231B, 0x2328, 0x2328, 0x23CF, 0x23CF, 0x23E9, 0x23F3, 0x23F8, 0x23FA,
            0x24C2, 0x24C2, 0x25AA, 0x25AB, 0x25B6, 0x25B6, 0x25C0, 0x25C0, 0x25FB, 0x25FE,
            0x2600, 0x27BF, 0x2934, 0x2935, 0x2B05, 0x2B07, 0x2B1B, 0x2B1C, 0x2B50, 0x2B50,
            0x2B55, 0x2B55, 0x3030, 0x3030, 0x303D, 0x303D, 0x3297, 0x3297, 0x3299, 0x3299,
            0xFE0F, 0xFE0F, 0x1F000, 0x1FAFF, 0xE0020, 0xE007F,
    };

    public static final CodePointLookup emojiLookup = build();

    private EmojiTables() {
    }

    /** One state over the whole array: key 0 first (accepting), then per range a gap below it and the range itself. */
    private static CodePointLookup build() {
        int[] entries = new int[2 + RANGES.length * 2];
        int self = entries.length;
        entries[0] = 0;
        entries[1] = -1;
        int i = 2;
        for (int r = 0; r < RANGES.length; r += 2) {
            entries[i++] = RANGES[r] - 1;
            entries[i++] = -1;
            entries[i++] = RANGES[r + 1];
            entries[i++] = self;
        }
        return new CodePointLookup(entries);
    }
}
