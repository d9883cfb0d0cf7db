package app.mlite;

import com.ralteria.mlite.util.media.MediaFileMetadata;

/** Told of media that the user picked to attach, and of its progress. */
public interface MediaAttachListener {
    void onMediaAttached(MediaFileMetadata file, boolean asVideo);

    void onMediaProgress(int current, boolean onlyLast);
}
