package app.mlite;

/** The sticker keyboard that hosts a sticker grid plugin. */
public interface StickerGridHost {
}
