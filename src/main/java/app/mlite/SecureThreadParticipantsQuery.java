/*
 * Describes the secure thread-participants query. Note the constructor order: the participant id
 * comes first and the thread id second.
 */
package app.mlite;

public final class SecureThreadParticipantsQuery extends DaoFactory {
    public final long participantId;
    public final long threadId;

    public SecureThreadParticipantsQuery(long j, long j2) {
        this.participantId = j;
        this.threadId = j2;
    }

    @Override
    public final Object[] getQueryArgs() {
        return new Object[]{"android_mlite_select_secure_thread_participants"};
    }

    @Override
    public final String getMsysName() {
        return "AndroidMliteSelectSecureThreadParticipantsMsys";
    }
}
