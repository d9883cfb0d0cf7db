/*
 * Once a boolean result arrives, sets up the top banners for one thread. It creates a
 * TopBannerController through the plugin registry and works out which banner ids apply. It then
 * starts an auto-refreshing list query for those ids, whose listener is a TopBannerViewState bound
 * to the banner container.
 */
package app.mlite;

import android.view.View;
import android.widget.FrameLayout;

import com.ralteria.mlite.common.threadkey.ThreadKey;

public final class TopBannerPresenter implements BooleanResultListener {
    public final View view;
    public final SettingsStore host;
    public final BannerHost callback;
    public final ThreadKey threadKey;
    public final long threadId;

    public TopBannerPresenter(View view, SettingsStore host, BannerHost callback, ThreadKey threadKey, long threadId) {
        this.view = view;
        this.host = host;
        this.callback = callback;
        this.threadKey = threadKey;
        this.threadId = threadId;
    }

    @Override
    public final void onResult(boolean z) {
        FrameLayout layout = this.view.findViewById(R.id.top_banner_container);
        TopBannerController topBannerController = new TopBannerController(
            (TopBannerComponent) ExperienceRegistry.createPluginForInterface("com_facebook_mlite_topbanner_plugins_interfaces_threadtopbanner_ThreadTopBannerInterfaceSpec", "TopBanner", new Object[]{this.view.getContext()})
        );
        TopBannerState topBannerState = topBannerController.spec.state;
        ExperienceRegistry.nextId.getAndIncrement();
        ExperienceTracer tracer = topBannerState.tracer;
        // The doBeforeLoadBanners interface call is opened and closed with no work between the two
        // calls.
        tracer.beginInterfaceCall("mlite.topbanner.threadtopbanner.ThreadTopBannerInterfaceSpec", "doBeforeLoadBanners");
        tracer.endInterfaceCall();
        Initializer.getInstance();
        long j = this.threadId;
        int[] bannersCompatibleWithThread = topBannerState.bannerIds;
        // Banner ids are computed once and cached on the state, and later calls reuse the cached
        // array.
        if (bannersCompatibleWithThread == null) {
            int count = topBannerState.bannerCount;
            // A count of -1 means it has not been counted yet. It becomes 1 if the EPD banner is
            // enabled and 0 otherwise.
            if (count == -1) {
                topBannerState.bannerCount = 0;
                if (TopBannerState.isEpdBannerEnabled(topBannerState)) {
                    topBannerState.bannerCount++;
                }
                count = topBannerState.bannerCount;
            }
            topBannerState.bannerIds = new int[count];
            if (TopBannerState.isEpdBannerEnabled(topBannerState)) {
                // When the EPD banner is enabled it fills slot 0 with id -1. Otherwise the array
                // stays empty, because the count is 0.
                topBannerState.bannerIds[0] = -1;
            }
            bannersCompatibleWithThread = topBannerState.bannerIds;
        }
        // Non-negative banner ids are merged into one mask.
        int i = 0;
        for (int i2 : bannersCompatibleWithThread) {
            // Negative ids such as the EPD banner's -1 are excluded, so when that is the only
            // banner the mask stays 0.
            if (i2 >= 0) {
                i |= i2;
            }
        }
        // The list uses loader id 17. The view-state listener is added before start so it is
        // registered when the list begins.
        AsyncListController controller = this.host.createList(new TopBannersQuery(j, i, null)).withLoaderId(17);
        controller.autoRefresh = true;
        controller.listeners.add(new TopBannerViewState(layout, topBannerController, this.threadKey, this.callback));
        controller.start();
    }
}
