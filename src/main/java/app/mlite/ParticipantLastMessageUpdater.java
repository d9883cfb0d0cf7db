/*
 * Describes a prepared update of thread_participant, bound to ThreadParticipantTableKey, that
 * records a participant's last message time in a thread.
 */
package app.mlite;

public final class ParticipantLastMessageUpdater extends SqlUpdaterBase implements SqlUpdaterFactory {
    public static final String[] emptyArgs;
    public static final Object entityClass;
    public static final Object[] queryTemplate;

    static {
        emptyArgs = new String[0];
        // The fourth placeholder acts as a force flag: the row changes when it is true, when no
        // time is stored, or when the stored time is below the fifth value. For example, with 1000
        // stored and 900 bound as both new and compared time, a false flag leaves the row as it
        // is, while a true flag writes 900.
        queryTemplate = new Object[] {"thread_participant.updaters.UpdateParticipantLastMessageTimestampMs",
                "thread_participant",
				emptyArgs,
                Integer.valueOf(0),
				null,
				null,
                "",
                Integer.valueOf(0),
                "UPDATE thread_participant SET last_message_timestamp_ms = ? WHERE participant_thread_key = ? AND contact_id = ? AND (? OR last_message_timestamp_ms IS NULL OR last_message_timestamp_ms < ?)",
                Integer.valueOf(5)};
        entityClass = ThreadParticipantTableKey.class;
    }

    public ParticipantLastMessageUpdater() {
        super(queryTemplate, ThreadParticipantTableKey.class);
    }

    /**
     * Returns a new ParticipantStatement over the writer.
     */
    @Override
    public final ContentUpdater create(FieldWriter writer) {
        return new ParticipantStatement(writer);
    }
}
