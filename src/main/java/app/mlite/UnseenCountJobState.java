package app.mlite;

import android.os.ConditionVariable;

import java.util.List;

/**
 * One run of GetUnseenCountJob: the accounts asked for (user id to AccountUnseenInfo), the
 * server's results (null when the request failed), the latch that opens when the request has
 * ended, and whether the job is to be scheduled again.
 */
public final class UnseenCountJobState {
    public IndexedMap accounts;
    public final ConditionVariable latch = new ConditionVariable(false);
    public volatile List<UnseenCountResult> results;
    public boolean needsReschedule;
}
