/*
 * Names the inbox-participants query. It takes no parameters and only returns fixed query and Msys
 * names.
 */
package app.mlite;

public final class InboxParticipantsQuery extends DaoFactory {
    @Override
    public final Object[] getQueryArgs() {
        return new Object[]{"android_mlite_select_inbox_participants"};
    }

    @Override
    public final String getMsysName() {
        return "AndroidMliteSelectInboxParticipantsMsys";
    }
}
