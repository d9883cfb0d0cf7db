package app.mlite;

import androidx.fragment.app.DialogFragment;

public final class ComposerEntryPoint {
    /**
     * Mutable; FileExplorerCallback sets this to null on confirm or cancel.
     */
    public DialogFragment dialog;
    public StoragePermissionLoader permissionLoader;
    public String contentType;
    /** What the file button is labelled with: the thread's name. */
    public String label;
}
