/*
 * Answers banner requests for one thread through the tracing plugin framework. Each method bumps
 * the global ExperienceRegistry id counter and wraps its work in an interface call on the state's
 * tracer. It adds a nested implementation call when the banner id is -1 and the EPD banner is
 * enabled. finally blocks keep every begin paired with its end, even when inflation throws.
 */
package app.mlite;

import android.view.LayoutInflater;
import android.view.View;

import com.facebook.mig.lite.button.MigIconButton;
import com.ralteria.mlite.common.threadkey.ThreadKey;

public final class TopBannerController {
    public final TopBannerComponent spec;

    public TopBannerController(TopBannerComponent topBannerComponent) {
        this.spec = topBannerComponent;
    }

    /**
     * Returns null for any id other than -1, or when the EPD banner is disabled. Otherwise it
     * inflates the banner layout and wires its close button.
     */
    public final View createBanner(int i, ThreadKey threadKey) {
        TopBannerState topBannerState = this.spec.state;
        ExperienceRegistry.nextId.getAndIncrement();
        ExperienceTracer tracer = topBannerState.tracer;
        tracer.beginInterfaceCall("mlite.topbanner.threadtopbanner.ThreadTopBannerInterfaceSpec", "createBanner");
        try {
            View view = null;
            if (i == -1 && TopBannerState.isEpdBannerEnabled(topBannerState)) {
                ExperienceRegistry.nextId.getAndIncrement();
                tracer.beginImplementationCall("mlite.threadview.epd.topbanner.implementation.EpdTopBannerImplementation", "mlite.topbanner.threadtopbanner.ThreadTopBannerInterfaceSpec", "createBanner");
                try {
                    view = LayoutInflater.from(topBannerState.context).inflate(2131493191, null);
                    MigIconButton button = (MigIconButton) view.findViewById(2131296997);
                    button.setIcon(ActionIcon.CROSS);
                    // The dismiss listener receives the thread key and the inflated banner view.
                    button.setOnClickListener(new BannerDismissListener(threadKey, view));
                } catch (Throwable th) {
                    throw th;
                } finally {
                    tracer.endImplementationCall();
                }
            }
            return view;
        } finally {
            tracer.endInterfaceCall();
        }
    }

    /**
     * Returns true under exactly the condition in which createBanner inflates the EPD banner: id
     * -1 with that banner enabled.
     */
    public final boolean shouldDisableElevation(int i) {
        TopBannerState topBannerState = this.spec.state;
        ExperienceRegistry.nextId.getAndIncrement();
        ExperienceTracer tracer = topBannerState.tracer;
        tracer.beginInterfaceCall("mlite.topbanner.threadtopbanner.ThreadTopBannerInterfaceSpec", "shouldDisableElevation");
        boolean z = false;
        try {
            if (i == -1 && TopBannerState.isEpdBannerEnabled(topBannerState)) {
                ExperienceRegistry.nextId.getAndIncrement();
                tracer.beginImplementationCall("mlite.threadview.epd.topbanner.implementation.EpdTopBannerImplementation", "mlite.topbanner.threadtopbanner.ThreadTopBannerInterfaceSpec", "shouldDisableElevation");
                tracer.endImplementationCall();
                z = true;
            }
        } finally {
            tracer.endInterfaceCall();
        }
        return z;
    }
}
