/*
 * Maps a thread key string to an id: "-1" passes through unchanged, group keys give their server
 * id, and all other keys give their one-to-one id.
 */
package app.mlite;

import android.text.TextUtils;

import com.ralteria.mlite.common.threadkey.ThreadKey;

public final class ThreadKeyUtil {
    public static String normalizeThreadKey(String str) {
        if (TextUtils.equals(str, "-1")) {
            return "-1";
        }
        ThreadKey threadKey = new ThreadKey(str);
        if (threadKey.isGroup()) {
            return threadKey.getServerId();
        }
        return threadKey.getOneToOneId();
    }
}
