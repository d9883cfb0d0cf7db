/*
 * Runnable, posted by RichContentListener$1, that sends a copied media file into the thread. It
 * wraps the metadata in a MediaSendRequest tagged "gallery". It passes that request to
 * InlineComposerDispatcher.sendMessage with type code 6 and the listener's thread key, callbacks
 * and source id.
 */
package com.ralteria.mlite.threadview.view.inlinecomposer;

import app.mlite.ComposerSendContext;
import app.mlite.ContentInsertionListener;
import app.mlite.InlineComposerDispatcher;
import app.mlite.MediaSendRequest;

import com.ralteria.mlite.util.media.MediaFileMetadata;

public final class RichContentListener$2 implements Runnable {
    public final ContentInsertionListener listener;
    public final MediaFileMetadata metadata;

    public RichContentListener$2(ContentInsertionListener contentInsertionListener, MediaFileMetadata mediaFileMetadata) {
        this.listener = contentInsertionListener;
        this.metadata = mediaFileMetadata;
    }

    @Override
    public final void run() {
        ComposerSendContext composerSendContext = this.listener.sendContext;
        MediaSendRequest mediaSendRequest = new MediaSendRequest(this.metadata, "gallery");
        InlineComposerDispatcher.sendMessage(composerSendContext.threadKey, 6, mediaSendRequest, composerSendContext.callbacks, composerSendContext.sourceId);
    }
}
