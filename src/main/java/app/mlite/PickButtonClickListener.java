package app.mlite;

import android.view.View;

import com.ralteria.mlite.util.media.MediaFileMetadata;

import java.io.File;
import java.util.ArrayList;

/** Sends the picked items into the conversation, one message each, and empties the selection. */
public final class PickButtonClickListener implements View.OnClickListener {
    public final MediaPickerSelectionManager selectionManager;

    public PickButtonClickListener(MediaPickerSelectionManager selectionManager) {
        this.selectionManager = selectionManager;
    }

    @Override
    public void onClick(View view) {
        ComposerDelegate delegate = selectionManager.delegate;
        if (delegate == null) {
            return;
        }
        for (MediaItem item : new ArrayList<>(selectionManager.selectedItems)) {
            MediaFileMetadata metadata = new MediaFileMetadata(item.path, item.mimeType, new File(item.path).getName());
            delegate.dispatch(1, new MediaSendRequest(metadata, "gallery"));
        }
        selectionManager.selectedItems.clear();
        SelectionController.updateSelection(selectionManager, 0, false);
    }
}
