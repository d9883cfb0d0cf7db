/*
 * Sends a sticker-pack preview action whose tag joins "sticker_keyboard_preview:" with the pack
 * id, so id 42 gives "sticker_keyboard_preview:42".
 */
package app.mlite;

public final class StickerPreviewLogger {
    public static void logStickerPreview(final String stickerPackId) {
        ActionRequestBuilder builder = new DefaultActionRequestBuilder();
        builder.putString("sticker_pack_id", stickerPackId);
        builder.tag = StringUtil.concat("sticker_keyboard_preview:", stickerPackId);
        builder.build().execute();
    }
}
