package app.mlite;

import android.content.Context;

/**
 * The process-wide stories that the viewer reads. Until stories are loaded it holds no items (and
 * is not ready).
 */
public final class StoryDataRegistry {
    private static StoryDataSource source = new EmptyStoryDataSource();
    private static Context appContext;

    private StoryDataRegistry() {
    }

    /** Keeps the application context; later calls keep the first one. */
    public static synchronized void init(Context context) {
        if (appContext == null && context != null) {
            appContext = context.getApplicationContext();
        }
    }

    public static synchronized StoryDataSource get() {
        return source;
    }
}
