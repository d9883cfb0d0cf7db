package app.mlite;

import android.view.View;

/** Opens the first picked item in the media editor. */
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
        MediaEditorLauncher.launchEditor(FragmentManagerFinder.find(view), selectionManager.threadKey,
                selectionManager.entrySource, selectionManager.baseFragmentTag, selectionManager.selectedItems.get(0));
    }
}
