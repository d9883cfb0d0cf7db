package app.mlite;

/** The photo or video content of a message item: its binding and the image load running for it. */
public final class PreviewMessageViewHolder {
    public final ImageMessageHolder holder;
    /** The image load started for the bound message, or null; cancelled when the view is recycled. */
    public ImageRequestHandle handle;

    public PreviewMessageViewHolder(ImageMessageHolder holder) {
        this.holder = holder;
    }
}
