/*
 * Click handler for one media grid cell. In multi-select it toggles the cell's item in the shared
 * selection list, rebinds the grid and reports the new count; otherwise it opens the editor in
 * single-click mode.
 */
package app.mlite;

import android.view.View;

import java.util.List;

public final class SelectionClickListener implements View.OnClickListener {
    public final MediaItemHolder holder;

    public SelectionClickListener(MediaItemHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        ViewClickHelper.logClick(view);
        MediaItemHolder holder = this.holder;
        SelectionTarget target = holder.target;
        // A cell with no target ignores the click after logging it.
        if (target != null) {
            MediaItem item = holder.info.item;
            if (target instanceof MultiSelectHost) {
                SelectionController selectionController = ((MultiSelectHost) target).controller;
                List<MediaItem> list = selectionController.selectedItems;
                // This is a toggle: for example, with [A, B] selected, a click on B leaves [A] and
                // reports 1.
                if (list.contains(item)) {
                    list.remove(item);
                } else {
                    list.add(item);
                }
                AdapterHolder adapterHolder = selectionController.adapterHolder;
                if (adapterHolder != null) {
                    ComposerButtonState composerButtonState = adapterHolder.adapter;
                    ColorAnimationOptions colorAnimationOptions = new ColorAnimationOptions(false, true);
                    // Rebinds every cell, not only the clicked one, with a ColorAnimationOptions
                    // payload. This step is skipped when no adapter holder is attached.
                    composerButtonState.notifyItemRangeChanged(0, composerButtonState.getItemCount(), colorAnimationOptions);
                }
                SelectionController.updateSelection(selectionController, list.size(), false);
            } else {
                // Any target that is not a MultiSelectHost must be a SingleSelectTarget, or this
                // cast throws. Mode 1 selects the single-click check in openEditor.
                SingleSelectTarget singleSelectTarget = (SingleSelectTarget) target;
                singleSelectTarget.launcher.openEditor(1, item, singleSelectTarget.entryPoint, singleSelectTarget.baseFragmentTag);
            }
        }
    }
}
