package app.mlite;

/** A long press on a photo or video message opens the long-press menu of its picture. */
public final class PreviewClickDelegate {
    public final PreviewMessageViewHolder holder;

    public PreviewClickDelegate(PreviewMessageViewHolder holder) {
        this.holder = holder;
    }

    public void onLongPress() {
        holder.holder.imageView.performLongClick();
    }
}
