package app.mlite;

/** A change to one conversation, as thread state listeners are told of it. */
public interface ThreadUpdate {
}
