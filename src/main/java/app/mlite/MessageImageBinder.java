package app.mlite;

import android.view.View;

/** A tap on a message's picture or file thumbnail opens the media through the thread's media handler. */
public final class MessageImageBinder implements View.OnClickListener {
    public final MediaHandler mediaHandler;

    public MessageImageBinder(ThreadController threadController, MediaHandler mediaHandler) {
        this.mediaHandler = mediaHandler;
    }

    @Override
    public void onClick(View view) {
        if (mediaHandler != null) {
            mediaHandler.openMedia(view);
        }
    }
}
