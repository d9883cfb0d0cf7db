package app.mlite;

/**
 * Marker type that identifies the messages table in the queries and updaters over it.
 */
public interface MessageEntity {
}
