package app.mlite;

/** What the message views of one thread screen share (the thread, its handlers and binders). */
public final class MessageContext {
}
