package app.mlite;

/** Reads a thread's custom emoji from its row. */
public final class ThreadInfoParser {
    private ThreadInfoParser() {
    }

    /** The thread's custom emoji with its image, or null when it has none. */
    public static CustomEmojiMessage parse(ProfileRowApi row) {
        String emoji = row.getCustomEmoji();
        return emoji == null || emoji.isEmpty() ? null : new CustomEmojiMessage(emoji, row.getCustomEmojiImageUrl());
    }
}
