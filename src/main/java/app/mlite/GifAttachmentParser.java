package app.mlite;

import java.nio.ByteBuffer;

/** Reads a GIF's details: the animation URL (field 0) and the preview image table (field 1, URI 0). */
public final class GifAttachmentParser {
    private GifAttachmentParser() {
    }

    /** null when the payload lacks the URL or the preview. */
    public static GifAttachment parse(ByteBuffer payload, String attachmentId, String previewMimeType) {
        if (payload == null || attachmentId == null) {
            return null;
        }
        DeltaCursorEntry root = BufferDecoder.decode(270, payload);
        String url = root.notification.getString(root.position, 0);
        String previewUri = root.notification.getString(root.notification.getInt(root.position, 1), 0);
        if (url == null || previewUri == null) {
            return null;
        }
        return new GifAttachment(attachmentId, url, new GifAttachment.Image(previewUri, previewMimeType));
    }
}
