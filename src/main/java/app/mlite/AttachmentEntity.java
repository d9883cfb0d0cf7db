package app.mlite;

/**
 * Marker type that identifies the attachments table in the queries and updaters over it.
 */
public interface AttachmentEntity {
}
