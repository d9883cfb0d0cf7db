package app.mlite;

/** A message content view that the thread screen holds: its content type and its holder. */
public final class MessageViewInfo {
    public final int type;
    public final Object holder;

    public MessageViewInfo(int type, Object holder) {
        this.type = type;
        this.holder = holder;
    }
}
