package app.mlite;

/** Something that happened, posted on an event bus to its listeners. */
public interface Event {
}
