package app.mlite;

import android.content.DialogInterface;

/** "Discard" in the discard dialog: drops the edits and closes the editor. */
public final class EditorConfirmListener implements DialogInterface.OnClickListener {
    public final MediaEditorController controller;

    public EditorConfirmListener(MediaEditorController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.controller.edited = false;
        this.controller.finishListener.onFinished();
    }
}
