/*
 * Immutable holder of one person's presence: the constructor sets every field once, and the
 * getters only read them.
 */
package app.mlite;

/** A person's presence: online or not, when last active and when this was learned. */
public final class PresenceInfo {
    private final String userId;
    private final boolean online;
    private final long lastActiveTime;
    private final long updateTime;

    /**
     * No value is checked here, so a null userId or zero times are stored as given.
     */
    public PresenceInfo(String userId, boolean online, long lastActiveTime, long updateTime) {
        this.userId = userId;
        this.online = online;
        this.lastActiveTime = lastActiveTime;
        this.updateTime = updateTime;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isOnline() {
        return online;
    }

    public long getLastActiveTime() {
        return lastActiveTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }
}
