package app.mlite;

/** Marker of the cached reads of single messages (the messages table, see TableNames). */
public interface MessageCacheKey {
}
