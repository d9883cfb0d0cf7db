package app.mlite;

import android.content.Context;

import com.ralteria.mlite.mediapicker.view.MediaPickerSendAgent$1;
import com.ralteria.mlite.util.media.MediaFileMetadata;

import java.io.File;

/** Sends items picked in the media picker into the conversation through its composer, each checked for size first. */
public final class MediaSendAgent {
    public final Context context;
    public final ComposerDelegate composer;

    public MediaSendAgent(Context context, ComposerDelegate composer) {
        this.context = context;
        this.composer = composer;
    }

    public void send(MediaItem item) {
        MediaFileMetadata metadata = new MediaFileMetadata(item.path, item.mimeType, new File(item.path).getName());
        new MediaPickerSendAgent$1(this, metadata, item, new MediaSendRequest(metadata, "gallery")).run();
    }
}
