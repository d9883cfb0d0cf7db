package app.mlite;

import android.content.Context;

/**
 * The about screen's item plugin, built by ExperienceRegistry under its implementation id with the
 * screen's context.
 */
public final class AboutInfoItemRegistry {
    public final String id;
    public final Context context;
    /** The rows that the plugin offers. */
    public final AboutInfoProvider provider;

    public AboutInfoItemRegistry(String id, Context context) {
        this.id = id;
        this.context = context;
        this.provider = new AboutInfoProvider(context);
    }
}
