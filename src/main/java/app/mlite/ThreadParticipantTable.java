package app.mlite;

/**
 * Marker type that identifies the thread_participant table in the queries and updaters over it.
 */
public interface ThreadParticipantTable {
}
