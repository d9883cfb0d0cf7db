package app.mlite;

/** A thread's custom emoji, as sent in place of the like: the emoji and its image's URI. */
public final class CustomEmojiMessage {
    public final String emoji;
    public final String imageUri;

    public CustomEmojiMessage(String emoji, String imageUri) {
        this.emoji = emoji;
        this.imageUri = imageUri;
    }
}
