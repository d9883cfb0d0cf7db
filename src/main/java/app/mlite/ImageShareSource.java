package app.mlite;

import android.net.Uri;

import com.ralteria.mlite.R;
import com.ralteria.mlite.common.threadkey.ThreadKey;
import com.ralteria.mlite.util.media.MediaFileMetadata;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Shared images (one, or several from SEND_MULTIPLE). */
public final class ImageShareSource implements ShareSource {
    public final List<Uri> uris;

    public ImageShareSource(Uri uri) {
        this.uris = Collections.singletonList(uri);
    }

    public ImageShareSource(ArrayList<Uri> uris) {
        this.uris = uris;
    }

    @Override
    public void addLoggingData(AnalyticsEvent2 logger) {
        if (logger.isSampled()) {
            logger.addString("share_type", "image");
            logger.addInt("image_count", uris.size());
        }
    }

    /**
     * Each image goes to the media send pipeline as a picked photo (type 1), with the path, type
     * and name that its uri resolves to (read off the main thread; one that fails is skipped).
     */
    @Override
    public void send(ComposerDependency session, ThreadKey threadKey) {
        for (Uri uri : uris) {
            BackgroundExecutors.executor.execute(() -> {
                MediaFileMetadata metadata = MediaFileMetadataLoader.loadMediaFileMetadata(uri, R.string.media_not_found);
                if (metadata != null) {
                    MainThreadDispatcher.post(() -> session.deliver(threadKey, 1, 0, new MediaSendRequest(metadata, "share"), null));
                }
            });
        }
    }
}
