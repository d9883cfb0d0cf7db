package app.mlite;

import android.content.Context;

/**
 * The profile picture ring plugin (ProfileImageRingInterfaceSpec) with its story ring
 * implementation. state is null until the implementation's gate was read, then
 * ExperienceRegistry.ENABLED or DISABLED.
 */
public final class ProfileImageRingProvider {
    public final ExperienceTracer tracer = ExperienceTracer.INSTANCE;
    public final Context context;
    public final RingStyle ringStyle;
    public final PictureSize size;
    public Object state;

    public ProfileImageRingProvider(Context context, RingStyle ringStyle, PictureSize size) {
        this.context = context;
        this.ringStyle = ringStyle;
        this.size = size;
    }
}
