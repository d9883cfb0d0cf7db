package app.mlite;

import android.net.Uri;
import android.text.TextUtils;

import com.ralteria.mlite.common.threadkey.ThreadKey;

/**
 * Downloads the picture of a group thread shown in the thread list into the thread picture cache,
 * once per thread: a thread whose picture is stored or still downloading is left alone.
 */
public final class ThreadKeyEffect {
    public static final AudioPicCache cache = new AudioPicCache();

    private ThreadKeyEffect() {
    }

    /** Starts the download of the thread's picture; true when one started. */
    public static boolean apply(ThreadKey threadKey, boolean isGroup, String pictureUrl) {
        if (!isGroup || TextUtils.isEmpty(pictureUrl)) {
            return false;
        }
        synchronized (cache.pictures) {
            if (cache.pictures.containsKey(threadKey.key)) {
                return false;
            }
        }
        synchronized (cache.collector) {
            if (!cache.collector.add(threadKey.key)) {
                return false;
            }
        }
        AnalyticsImageRequest request = new AnalyticsImageRequest(Uri.parse(pictureUrl),
                new ImageCallerContext("thread_pic"), (PicassoRequestSource) ImageLoadSource.get());
        request.loadInto(new DualCallbackHolder(cache,
                new ThreadPicInfo(Long.parseLong(threadKey.threadId), threadKey.key, null)), null);
        return true;
    }
}
