package app.mlite;

/** Observes the messages that the user sends; each send-message observer holder owns one. */
public final class MessageObserver {
}
