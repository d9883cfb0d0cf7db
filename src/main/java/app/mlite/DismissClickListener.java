/*
 * Click listener that logs the clicked view, then dismisses the dialog fragment it was built with.
 */
package app.mlite;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/** Closes a dialog when its view is clicked. */
public final class DismissClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor.
     */
    public final DialogFragment dialogFragment;

    public DismissClickListener(DialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    @Override
    public void onClick(View view) {
        ClickLogger.logClick(view);
        dialogFragment.dismiss();
    }
}
