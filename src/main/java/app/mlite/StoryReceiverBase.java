package app.mlite;

import android.content.Context;
import android.content.Intent;

/** Takes a story intent only when there is an intent and the story data source is ready. */
public abstract class StoryReceiverBase {
    public final StoryDataSource dataSource;

    protected StoryReceiverBase(StoryDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public boolean accepts(Context context, Object responder, Intent intent) {
        return intent != null && dataSource.isReady();
    }

    public boolean acceptsWithResult(Context context, Object responder, Intent intent, ReceiverResult result) {
        boolean accepted = accepts(context, responder, intent);
        result.accepted = accepted;
        return accepted;
    }
}
