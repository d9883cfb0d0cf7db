/*
 * Applies a chosen colour to the fragment's thread through ThemeState, then closes the dialog that
 * hosts the picker fragment.
 */
package app.mlite;

import androidx.fragment.app.DialogFragment;

import com.ralteria.mlite.threadcustomization.view.ThreadCustomizationPickerFragment;

final public class ThreadCustomizationPickerListener implements ColorSelectionListener {
    public final ThreadCustomizationPickerFragment fragment;

    public ThreadCustomizationPickerListener(ThreadCustomizationPickerFragment threadCustomizationPickerFragment) {
        this.fragment = threadCustomizationPickerFragment;
    }

    @Override
    public final void onColorSelected(int num, Long l) {
        ThemeState.INSTANCE.applyTheme(this.fragment.threadKey, num, l, this.fragment.threadId);
        // The parent is cast to DialogFragment, which throws ClassCastException for any other
        // fragment type. With no parent, nothing is dismissed.
        DialogFragment dialogFragment = (DialogFragment) this.fragment.getParentFragment();
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
    }
}
