package app.mlite;

import android.content.Context;

/**
 * Holds what a file pick needs: the context, the composer delegate, the fragment host and the
 * shared entry point.
 */
public final class FilePickerSource {
    public final Context context;
    public final ComposerDelegate composerDelegate;
    public final FragmentHost fragmentManager;
    public final ComposerEntryPoint entryPoint;

    public FilePickerSource(Context context, ComposerDelegate composerDelegate,
                     FragmentHost fragmentManager, ComposerEntryPoint entryPoint) {
        this.context = context;
        this.composerDelegate = composerDelegate;
        this.fragmentManager = fragmentManager;
        this.entryPoint = entryPoint;
    }
}
