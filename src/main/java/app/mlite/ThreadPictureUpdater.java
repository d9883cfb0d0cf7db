package app.mlite;

import com.ralteria.mlite.common.threadkey.ThreadKey;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The composite picture of a thread without a picture of its own: the pictures of up to two of its
 * members (their URLs and ids), kept per thread for the views that draw it.
 */
public final class ThreadPictureUpdater {
    /** A thread's tiles: the members' picture URLs and ids, the fallback and the size. */
    public static final class Tiles {
        public final String[] pictureUrls;
        public final String[] participantIds;
        public final DefaultPicture fallback;
        public final PictureSize size;
        public final boolean round;

        Tiles(String[] pictureUrls, String[] participantIds, DefaultPicture fallback, PictureSize size, boolean round) {
            this.pictureUrls = pictureUrls;
            this.participantIds = participantIds;
            this.fallback = fallback;
            this.size = size;
            this.round = round;
        }
    }

    public static final Map<ThreadKey, Tiles> tiles = new ConcurrentHashMap<>();

    private ThreadPictureUpdater() {
    }

    /** Keeps the first count URLs and ids as the thread's composite picture. */
    public static void update(ThreadKey threadKey, int count, String[] pictureUrls, String[] participantIds,
            DefaultPicture fallback, PictureSize size, boolean round) {
        tiles.put(threadKey, new Tiles(Arrays.copyOf(pictureUrls, count), Arrays.copyOf(participantIds, count),
                fallback, size, round));
    }
}
