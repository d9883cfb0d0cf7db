/*
 * Builds a conversation intent from a thread's params (key, picture URL and flags) and launches it
 * with the context the router was made with.
 */
package app.mlite;

import android.content.Context;

/** Opens the conversation screen for thread params. */
public final class ThreadRouter {
    public final Context context;

    public ThreadRouter(Context context) {
        this.context = context;
    }

    public void route(ThreadParams params) {
        ActivityLauncher.launch(IntentFactory.create(params.key, null, params.pictureUrl, false, true, params.flags), context);
    }
}
