/*
 * Runs once the thumbnail path lookup is done, and is posted through MainThreadDispatcher. It asks
 * the adapter to redraw only the one cell at the stored position, with a ColorAnimationOptions as
 * the change payload.
 */
package com.ralteria.mlite.mediapicker.view;

import app.mlite.ColorAnimationOptions;
import app.mlite.ComposerButtonState;

public final class MediaPickerGridAdapter$1$1 implements Runnable {

    public final MediaPickerGridAdapter$1 loadTask;

    public MediaPickerGridAdapter$1$1(MediaPickerGridAdapter$1 loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public final void run() {
        ComposerButtonState adapter = this.loadTask.adapter;
        int i = this.loadTask.position;
        ColorAnimationOptions colorAnimationOptions = new ColorAnimationOptions(true, false);
        // A range of length 1 from position redraws just that cell and no others.
        adapter.notifyItemRangeChanged(i, 1, colorAnimationOptions);
    }
}
