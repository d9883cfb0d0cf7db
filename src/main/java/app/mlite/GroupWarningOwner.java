package app.mlite;

/** Holds the pending group warning; a cleared state drops the query's result. */
public final class GroupWarningOwner {
    public GroupWarningState state;

    public GroupWarningOwner(GroupWarningState state) {
        this.state = state;
    }
}
