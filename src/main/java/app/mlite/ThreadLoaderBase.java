/*
 * Abstract composer button that forwards five constructor arguments to FileComposerButton and
 * stores the listener once as a final field; it adds no behavior, which subclasses supply.
 */
package app.mlite;

import android.content.Context;

/**
 * Composer button base that also holds a MediaProgressListener for subclasses to use.
 */
public abstract class ThreadLoaderBase extends FileComposerButton {
    public final MediaProgressListener helper;

    public ThreadLoaderBase(Context context,
                            ComposerParams composerParams,
                            ActionDispatcher dispatcher,
                            FragmentHost fragmentHost,
                            Integer requestCode,
                            MediaProgressListener helper) {
        super(context, composerParams, dispatcher, fragmentHost, requestCode);
        this.helper = helper;
    }
}
