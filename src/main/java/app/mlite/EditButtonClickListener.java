package app.mlite;

import android.view.View;

/** Opens the first picked item in the media editor, which sends it. */
public final class EditButtonClickListener implements View.OnClickListener {
    public final MediaPickerSelectionManager selectionManager;

    public EditButtonClickListener(MediaPickerSelectionManager selectionManager) {
        this.selectionManager = selectionManager;
    }

    @Override
    public void onClick(View view) {
        if (selectionManager.selectedItems.isEmpty()) {
            return;
        }
        // The editor sends the item itself, so it leaves the selection that the send button sends.
        MediaItem item = selectionManager.selectedItems.remove(0);
        SelectionController.updateSelection(selectionManager, selectionManager.selectedItems.size(), false);
        MediaEditorLauncher.launchEditor(FragmentManagerFinder.find(view), selectionManager.threadKey,
                selectionManager.entrySource, selectionManager.baseFragmentTag, item);
    }
}
