package app.mlite;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/** Shows the thread list's dialogs (confirmations, menus) on its fragment manager, one per tag. */
public final class FragmentDialogHelper {
    public final FragmentManager fragmentManager;

    public FragmentDialogHelper(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /** Shows the dialog unless one with the tag is shown already or the state was saved. */
    public void show(DialogFragment dialog, String tag) {
        if (fragmentManager.isStateSaved() || fragmentManager.findFragmentByTag(tag) != null) {
            return;
        }
        dialog.show(fragmentManager, tag);
    }
}
