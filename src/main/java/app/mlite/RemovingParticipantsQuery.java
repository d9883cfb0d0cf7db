/*
 * Describes the removing-participants query for a thread. includeRemoved is always true, and only
 * the thread key varies.
 */
package app.mlite;

public final class RemovingParticipantsQuery extends DaoFactory {
    public final boolean includeRemoved = true;
    public final String threadKey;

    public RemovingParticipantsQuery(String str) {
        this.threadKey = str;
    }

    @Override
    public final Object[] getQueryArgs() {
        return new Object[]{"android_mlite_removing_participants"};
    }

    @Override
    public final String getMsysName() {
        return "AndroidMliteRemovingParticipantsMsys";
    }
}
