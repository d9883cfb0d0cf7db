package app.mlite;

import com.ralteria.mlite.util.media.MediaFileMetadata;

/** Told of media that the user picked to attach, and of its progress. */
public interface MediaListener {
    void onMediaAttached(MediaFileMetadata file, boolean asVideo);

    void onMediaProgress(int current, boolean onlyLast);
}
