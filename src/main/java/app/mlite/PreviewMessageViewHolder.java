package app.mlite;

import android.content.Context;

/** The photo or video content of a message item: its binding and the image load running for it. */
public final class PreviewMessageViewHolder extends MessageContentHolder {
    public final Context context;
    public final ImageMessageHolder holder;
    /** The image load started for the bound message, or null; cancelled when the view is recycled. */
    public ImageRequestHandle handle;

    public PreviewMessageViewHolder(Context context, ImageMessageHolder holder, ThreadParams threadParams,
            ComposerInternal composer, MessageRenderer renderer, MessageExtension extension) {
        super(threadParams, composer, renderer, extension);
        this.context = context;
        this.holder = holder;
    }
}
