package app.mlite;

import java.util.List;

/** The app's copy of a server message (see MessageListConverter). */
public final class LocalMessage {
    public String messageId;
    public long timestamp;
    public String senderId;
    public String text;
    public int status;
    public int type;
    public int flags;
    /** LocalReaction items, or null. */
    public List reactions;
    /** LocalAttachment items, or null. */
    public List attachments;
}
