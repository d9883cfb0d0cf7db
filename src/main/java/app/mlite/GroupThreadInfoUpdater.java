package app.mlite;

import com.ralteria.mlite.common.threadkey.ThreadKey;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The pictures of the groups opened, by thread key; a group without a picture of its own has none. */
public final class GroupThreadInfoUpdater {
    public static final Map<String, String> pictures = new ConcurrentHashMap<>();

    private GroupThreadInfoUpdater() {
    }

    public static void update(ThreadKey threadKey, boolean hasGroupImage, String imageUrl) {
        if (hasGroupImage && imageUrl != null) {
            pictures.put(threadKey.key, imageUrl);
        } else {
            pictures.remove(threadKey.key);
        }
    }
}
