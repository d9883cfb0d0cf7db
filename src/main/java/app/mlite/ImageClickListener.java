package app.mlite;

/** A tap on the icon of a photo or video message opens the media once its message is bound. */
public final class ImageClickListener extends PreviewClickListener {
    public ImageClickListener(MessageImageBinder imageBinder, PreviewMessageViewHolder holder) {
        super(holder, imageBinder);
    }
}
