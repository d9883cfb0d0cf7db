package app.mlite;

/** Holds the state of the admin message adapter. */
public final class MessageContentAdapterHolder {
    public final AdminMessageState state;

    public MessageContentAdapterHolder(AdminMessageState state) {
        this.state = state;
    }
}
