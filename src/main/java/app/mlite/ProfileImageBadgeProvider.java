package app.mlite;

import android.content.Context;

/**
 * The profile picture badge plugin (ProfileImageBadgeInterfaceSpec) with its presence badge
 * implementation; its calls are traced under the plugin spec.
 */
public final class ProfileImageBadgeProvider {
    public final ExperienceTracer tracer = ExperienceTracer.INSTANCE;
    public final Context context;
    public final BadgeConfig config;
    /** Whether the presence badge implementation is on (the user is active now). */
    public final boolean available;

    public ProfileImageBadgeProvider(Context context, BadgeConfig config, boolean available) {
        this.context = context;
        this.config = config;
        this.available = available;
    }

    public static boolean isImplementationAvailable(ProfileImageBadgeProvider provider) {
        return provider.available;
    }
}
