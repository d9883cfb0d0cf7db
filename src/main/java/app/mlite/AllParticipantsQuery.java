/*
 * Describes the select-all-participants query for one thread. The constructor keeps the thread id
 * and the includeSelf flag, and the overrides return fixed query and Msys names.
 */
package app.mlite;

public final class AllParticipantsQuery extends DaoFactory {
    public final boolean includeSelf;
    public final long threadId;

    public AllParticipantsQuery(long j, boolean z) {
        this.threadId = j;
        this.includeSelf = z;
    }

    @Override
    public final Object[] getQueryArgs() {
        return new Object[]{"android_mlite_select_all_participants"};
    }

    @Override
    public final String getMsysName() {
        return "AndroidMliteSelectAllParticipantsMsys";
    }
}
