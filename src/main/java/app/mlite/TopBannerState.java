package app.mlite;

import android.content.Context;

/**
 * State of the thread top banner plugin: the context that banners inflate in, the tracer of the
 * plugin calls and the banner ids, counted once.
 */
public final class TopBannerState {
    /** The gatekeeper that turns the EPD banner on (the thread view checks the same index). */
    public static final int EPD_BANNER_GATE = 45;

    public final Context context;
    public final ExperienceTracer tracer = ExperienceTracer.INSTANCE;
    public int[] bannerIds;
    /** -1 until the banners are counted. */
    public int bannerCount = -1;

    public TopBannerState(Context context) {
        this.context = context;
    }

    public static boolean isEpdBannerEnabled(TopBannerState state) {
        return FeatureGate.check(EPD_BANNER_GATE, false);
    }
}
