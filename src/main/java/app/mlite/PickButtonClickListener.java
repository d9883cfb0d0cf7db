package app.mlite;

import android.view.View;

import java.util.ArrayList;

/** Sends the picked items into the conversation, one message each (too large ones are refused), and empties the selection. */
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
        MediaSendAgent agent = new MediaSendAgent(view.getContext(), delegate);
        for (MediaItem item : new ArrayList<>(selectionManager.selectedItems)) {
            agent.send(item);
        }
        selectionManager.selectedItems.clear();
        SelectionController.updateSelection(selectionManager, 0, false);
    }
}
