package app.mlite;

/**
 * Marker type that identifies the media_send table in the queries and updaters over it.
 */
public interface MediaSendEntity {
}
