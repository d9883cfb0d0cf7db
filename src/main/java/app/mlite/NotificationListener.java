package app.mlite;

import com.ralteria.mlite.common.threadkey.ThreadKey;

/** Told when a message send failed (to show a retry notification) and when that notice goes away. */
public interface NotificationListener {
    /** Returns true when the listener showed the notice itself. */
    boolean showRetryNotification(String rawKey, String displayName, ThreadKey threadKey, boolean isGroup);

    void dismissNotification(String rawKey, String displayName, boolean isGroup);
}
