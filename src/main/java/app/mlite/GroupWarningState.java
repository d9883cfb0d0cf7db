package app.mlite;

/** The host of a pending group warning while its query runs. */
public final class GroupWarningState {
    public final GroupWarningHost host;

    public GroupWarningState(GroupWarningHost host) {
        this.host = host;
    }
}
