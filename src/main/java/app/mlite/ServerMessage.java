package app.mlite;

import java.util.List;

/** A message as the server sends it; MessageListConverter copies it into a LocalMessage. */
public final class ServerMessage {
    public String messageId;
    public long timestamp;
    public String senderId;
    public String text;
    public int status;
    public int type;
    public int flags;
    /** ServerReaction items, or null. */
    public List reactions;
    /** ServerAttachment items, or null. */
    public List attachments;
}
