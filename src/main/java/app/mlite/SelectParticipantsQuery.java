/*
 * Describes a participant-selection query. The constructor order is participantId, then
 * includeSelf, then threadId, and the overrides return fixed query and Msys names.
 */
package app.mlite;

public final class SelectParticipantsQuery extends DaoFactory {
    public final boolean includeSelf;
    public final long participantId;
    public final long threadId;

    public SelectParticipantsQuery(long j, boolean z, long j2) {
        this.participantId = j;
        this.includeSelf = z;
        this.threadId = j2;
    }

    @Override
    public final Object[] getQueryArgs() {
        return new Object[]{"android_mlite_select_participants"};
    }

    @Override
    public final String getMsysName() {
        return "AndroidMliteSelectParticipantsMsys";
    }
}
