package app.mlite;

import android.content.DialogInterface;

/** "Keep editing" in the discard dialog: closes the dialog and leaves the edits as they are. */
public final class EditorCancelListener implements DialogInterface.OnClickListener {
    public final MediaEditorController controller;

    public EditorCancelListener(MediaEditorController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
