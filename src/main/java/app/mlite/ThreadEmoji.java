package app.mlite;

/** A thread's custom emoji (the quick-send emoji of its composer): the emoji and its image, if any. */
public final class ThreadEmoji {
    public final String symbol;
    public final String imageUrl;

    public ThreadEmoji(String symbol, String imageUrl) {
        this.symbol = symbol;
        this.imageUrl = imageUrl;
    }
}
