package app.mlite;

import com.ralteria.mlite.notify.MLiteMessageNotificationManager;

/** Reads a thread's mute state from its mute expiry time. */
public final class MuteUtil {
    private MuteUtil() {
    }

    /**
     * Whether the thread is muted now: muted until a later time, or, when {@code untilUnmutedCounts},
     * muted until unmuted (-1).
     */
    public static boolean isMuted(boolean untilUnmutedCounts, long muteExpireTime) {
        if (muteExpireTime == -1L) {
            return untilUnmutedCounts;
        }
        return MLiteMessageNotificationManager.isMuted(muteExpireTime, System.currentTimeMillis());
    }
}
