package app.mlite;

import android.view.View;

/**
 * Holder of a message's content view: the thread and the composer, renderer and extension that
 * its binding works with. The content's listeners go on its views.
 */
public abstract class MessageContentHolder {
    public final ThreadParams threadParams;
    public final ComposerInternal composer;
    public final MessageRenderer renderer;
    /** Null when no feature adds views to message contents. */
    public final MessageExtension extension;

    protected MessageContentHolder(ThreadParams threadParams, ComposerInternal composer, MessageRenderer renderer,
            MessageExtension extension) {
        this.threadParams = threadParams;
        this.composer = composer;
        this.renderer = renderer;
        this.extension = extension;
    }

    /** Sets the listener on the view as its touch listener, its click listener, or both. */
    public void attachListener(View view, Object listener) {
        if (listener instanceof View.OnTouchListener) {
            view.setOnTouchListener((View.OnTouchListener) listener);
        }
        if (listener instanceof View.OnClickListener) {
            view.setOnClickListener((View.OnClickListener) listener);
        }
    }
}
