package app.mlite;

/**
 * Settings of the "hot like" rendering (the big like sticker animation).
 */
public final class HotLikeConfig {
}
