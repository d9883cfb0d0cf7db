/*
 * Holds the context, composer delegate, fragment host and composer entry point used for picking a
 * file. It has no behaviour, and every field is fixed at construction.
 */
package app.mlite;

import android.content.Context;

public final class FilePickerSource {
    public final Context context;
    public final ComposerDelegate delegate;
    public final FragmentHost fragmentManager;
    public final ComposerEntryPoint composerEntry;

    public FilePickerSource(Context context, ComposerDelegate delegate,
                     FragmentHost fragmentManager, ComposerEntryPoint entryPoint) {
        this.context = context;
        this.delegate = delegate;
        this.fragmentManager = fragmentManager;
        this.composerEntry = entryPoint;
    }
}
