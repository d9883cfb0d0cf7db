package app.mlite;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralteria.mlite.R;
import com.ralteria.mlite.mediapicker.view.MediaPickerGridAdapter$1;
import com.ralteria.mlite.mediapicker.view.MediaPickerItemViewHolder$1;

import java.util.List;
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

    /** A new cell of the grid; a tap on it goes to the cell's target. */
    public static MediaItemHolder create(ViewGroup parent) {
        MediaItemBinding views = BindingInflater.inflate(LayoutInflater.from(parent.getContext()), R.layout.media_picker_item, parent, false);
        MediaItemHolder holder = new MediaItemHolder(views);
        views.root.setOnClickListener(new SelectionClickListener(holder));
        return holder;
    }

    /**
     * Shows the adapter's item at the position: its thumbnail (looked up first when its path is not
     * known yet) and, when it is selected, its place in the selection. A payload of
     * ColorAnimationOptions with enabled set (the thumbnail path was found) loads the thumbnail again.
     */
    public void bind(ComposerButtonState adapter, int position, List<Object> payloads) {
        MediaItem item = (MediaItem) adapter.items.get(position);
        // A cell keeps its thumbnail over full redraws of the same item unless its load was cancelled.
        boolean thumbnail = info.item != item || thumbnailTask == null || thumbnailTask.isCancelled();
        for (Object payload : payloads) {
            thumbnail |= payload instanceof ColorAnimationOptions && ((ColorAnimationOptions) payload).enabled;
        }
        info.item = item;
        target = adapter.owner;
        if (thumbnail) {
            if (thumbnailTask != null) {
                thumbnailTask.cancel(true);
            }
            views.thumbnailView.setImageDrawable(null);
            thumbnailTask = adapter.executor.submit(item.thumbnailPath == null
                    ? new MediaPickerGridAdapter$1(adapter, item, position)
                    : new MediaPickerItemViewHolder$1(this));
        }
        int index = adapter.selection == null ? -1 : adapter.selection.selectedItems.indexOf(item);
        views.frame.setSelected(index >= 0);
        views.subtitleView.setVisibility(index >= 0 ? View.VISIBLE : View.GONE);
        views.subtitleView.setText(index >= 0 ? String.valueOf(index + 1) : null);
        views.iconView.setVisibility(MediaTypeUtil.isVideo(item.mimeType) ? View.VISIBLE : View.GONE);
    }
}
