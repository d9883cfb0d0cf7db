/*
 * Empty interface used as a class token for thread_participant.
 */
package app.mlite;

public interface ThreadParticipantTableKey {
}
