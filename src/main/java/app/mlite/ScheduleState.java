package app.mlite;

/**
 * What GetUnseenCountTokensJob found in the accounts table: whether the current user and
 * whether any other user still lack an unseen count token.
 */
public final class ScheduleState {
    public final boolean currentMissing;
    public final boolean othersMissing;

    public ScheduleState(boolean currentMissing, boolean othersMissing) {
        this.currentMissing = currentMissing;
        this.othersMissing = othersMissing;
    }
}
