package app.mlite;

/** Marker of the cached reads of the message lists of the threads (the messages table, see TableNames). */
public interface MessageListCacheKey {
}
