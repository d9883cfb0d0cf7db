/*
 * Extends StoryReceiverBase so that both intent checks first call StoryDataRegistry.init with the
 * incoming context. Only then do they run the base class's check, and they return its answer
 * unchanged.
 */
package app.mlite;

import android.content.Context;
import android.content.Intent;

public final class StoryIntentFilter extends StoryReceiverBase {
    public StoryIntentFilter(StoryDataSource dataSource) {
        super(dataSource);
    }

    @Override
    public final boolean accepts(Context context, Object responder, Intent intent) {
        StoryDataRegistry.init(context);
        return super.accepts(context, responder, intent);
    }

    @Override
    public final boolean acceptsWithResult(Context context, Object responder, Intent intent, ReceiverResult result) {
        StoryDataRegistry.init(context);
        return super.acceptsWithResult(context, responder, intent, result);
    }
}
