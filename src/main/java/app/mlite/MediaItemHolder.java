package app.mlite;

import java.util.concurrent.Future;

/** One cell of the media picker grid. */
public final class MediaItemHolder extends ListViewHolder {
    public final MediaItemBinding views;
    public final MediaItemEntry info = new MediaItemEntry();
    /** What a tap on the cell does; null when taps are ignored. */
    public SelectionTarget target;
    /** The thumbnail being loaded for the cell, cancelled when the cell is recycled. */
    public Future thumbnailTask;

    public MediaItemHolder(MediaItemBinding views) {
        super(views.root);
        this.views = views;
    }
}
