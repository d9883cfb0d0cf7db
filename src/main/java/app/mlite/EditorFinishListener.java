/*
 * Closes the media editor fragment through its parent fragment manager. If a back stack entry
 * named with the editor's tag exists, it pops back through that entry. Otherwise it removes the
 * fragment in a new transaction.
 */
package app.mlite;

import androidx.fragment.app.FragmentManager;

import com.ralteria.mlite.mediaedit.view.MediaEditorFragment;

/** Closes the media editor once its media was sent or its edits discarded. */
public final class EditorFinishListener {
    public static final String TAG = "MediaEditorFragment";

    public final MediaEditorFragment fragment;

    public EditorFinishListener(MediaEditorFragment fragment) {
        this.fragment = fragment;
    }

    public void onFinished() {
        // A fragment that is not added has no parent manager to ask.
        if (!this.fragment.isAdded()) {
            return;
        }
        FragmentManager manager = this.fragment.getParentFragmentManager();
        // Committing after state is saved would throw, so the close is skipped.
        if (manager.isStateSaved()) {
            return;
        }
        for (int i = 0; i < manager.getBackStackEntryCount(); i++) {
            if (TAG.equals(manager.getBackStackEntryAt(i).getName())) {
                // The inclusive pop also removes the named entry itself.
                manager.popBackStack(TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                return;
            }
        }
        manager.beginTransaction().remove(this.fragment).commit();
    }
}
