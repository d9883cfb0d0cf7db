package app.mlite;

/** A thread participant as a translation reads it from the server's thread. */
public final class ParticipantInfo {
    public String id;
    public NamePair names;
    public String nickname;
    public boolean isDeleted;
    public boolean isMessagingActor;
    public boolean isMessengerUser;
    public boolean isFriend;
    public boolean isWorkUser;
    public boolean isEmployee;
    public long lastReadTimestamp;
    public long lastDeliveredTimestamp;

    /** Clears every value, for reuse with another thread. */
    public void reset() {
        id = null;
        names = null;
        nickname = null;
        isDeleted = isMessagingActor = isMessengerUser = isFriend = isWorkUser = isEmployee = false;
        lastReadTimestamp = 0L;
        lastDeliveredTimestamp = 0L;
    }
}
