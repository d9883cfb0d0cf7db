package app.mlite;

import androidx.fragment.app.DialogFragment;

/** A tap on a bottom sheet's handle (with accessibility on) closes the sheet. */
public final class HandleDismissListener implements BottomSheetHandleListener {
    public final DialogFragment sheet;

    public HandleDismissListener(DialogFragment sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onHandleTapped() {
        sheet.dismiss();
    }
}
