/*
 * Adapter for a media-picker grid that keeps the current MediaItem list, creates MediaItemHolder
 * cells and passes every bind, payloads included, to MediaItemHolder.bind. Recycling a cell
 * cancels its thumbnail Future and the matching MediaStore thumbnail request. setItems swaps in a
 * new list, drops any selected items whose files have vanished from the SelectionController's
 * list, and then redraws the whole grid.
 */
package app.mlite;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.MediaStore;
import android.view.ViewGroup;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public final class ComposerButtonState extends ListAdapterBase {
    public final MediaPickerConfig config;
    public final Context context;
    public final ExecutorService executor;
    public List items;
    public int maxCount;
    public SelectionTarget owner;
    public final ContentResolver resolver;
    /**
     * While this is null, setItems skips pruning the selection.
     */
    public SelectionController selection;
    /** The thread's colour that the grid is drawn in. */
    public int color;

    public ComposerButtonState(Context context, MediaPickerConfig threadDisplayConfig, SelectionTarget selectionTarget) {
        this.context = context;
        this.resolver = context.getContentResolver();
        this.config = threadDisplayConfig;
        this.owner = selectionTarget;
        // Starts empty, so getItemCount returns 0 until setItems is first called.
        this.items = Collections.<MediaItem>emptyList();
        this.maxCount = threadDisplayConfig.loadMaxCount;
        this.executor = BackgroundExecutors.defaultExecutor;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * cancel(true) may interrupt a thumbnail load that is already running. Any mime type that is
     * not an image is cancelled through the video thumbnail API.
     */
    @Override
    public final void onViewRecycled(ListViewHolder listViewHolder) {
        MediaItemHolder mediaItemHolder = (MediaItemHolder) listViewHolder;
        Future future = mediaItemHolder.thumbnailTask;
        if (future != null) {
            future.cancel(true);
        }
        ContentResolver contentResolver = this.resolver;
        MediaItem mediaItem = mediaItemHolder.info.item;
        long mediaId = mediaItem.mediaId;
        if (MediaTypeUtil.isImage(mediaItem.mimeType)) {
            MediaStore.Images.Thumbnails.cancelThumbnailRequest(contentResolver, mediaId);
        } else {
            MediaStore.Video.Thumbnails.cancelThumbnailRequest(contentResolver, mediaId);
        }
    }

    @Override
    public final ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return MediaItemHolder.create(parent);
    }

    @Override
    public final void onBindViewHolder(ListViewHolder listViewHolder, int i, List<Object> payloads) {
        ((MediaItemHolder) listViewHolder).bind(this, i, payloads);
    }

    /**
     * Binding goes only through the payload overload above, and reaching this overload throws.
     */
    @Override
    public final void onBindViewHolder(ListViewHolder listViewHolder, int i) {
        throw new IllegalStateException("Unexpected bind.");
    }

    /**
     * Stores the given list reference as is. Pruning runs only when a selection controller is set
     * and its list is non-empty.
     */
    public final void setItems(List list) {
        this.items = list;
        SelectionController selectionController = this.selection;
        if (selectionController != null) {
            List<MediaItem> selectedItems = selectionController.selectedItems;
            if (!selectedItems.isEmpty()) {
                // Missing items are gathered first and removed afterwards, because removing from
                // selectedItems while iterating it would throw ConcurrentModificationException.
                // For example, with three selected and one file deleted, the list shrinks to two
                // and updateSelection receives 2.
                ArrayList arrayList = new ArrayList();
                for (MediaItem mediaItem : selectedItems) {
                    if (!new File(mediaItem.path).exists()) {
                        arrayList.add(mediaItem);
                    }
                }
                if (!arrayList.isEmpty()) {
                    selectedItems.removeAll(arrayList);
                    SelectionController.updateSelection(selectionController, selectedItems.size(), false);
                }
            }
        }
        // Runs on every call, even when there is no selection controller.
        notifyDataSetChanged();
    }
}
