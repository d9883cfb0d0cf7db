package app.mlite;

import android.content.Context;

/**
 * Composer button base that also holds a ThreadLoaderHelper for subclasses to use.
 */
public abstract class ThreadLoaderBase extends FileComposerButton {
    public final ThreadLoaderHelper helper;

    public ThreadLoaderBase(Context context,
                            ComposerParams composerParams,
                            ActionDispatcher dispatcher,
                            FragmentHost fragmentHost,
                            Integer requestCode,
                            ThreadLoaderHelper helper) {
        super(context, composerParams, dispatcher, fragmentHost, requestCode);
        this.helper = helper;
    }
}
