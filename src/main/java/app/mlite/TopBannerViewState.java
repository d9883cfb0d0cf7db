/*
 * Cursor loader callbacks that hold what a top banner list needs: the container layout, the
 * controller that creates banners, the thread key and the banner host. Only the constructor is
 * defined here, storing the four references.
 */
package app.mlite;

import android.widget.FrameLayout;

import com.ralteria.mlite.common.threadkey.ThreadKey;

public final class TopBannerViewState extends CursorLoaderCallbacks {
    public final FrameLayout mLayout;
    public final TopBannerController mTopBannerController;
    public final ThreadKey mThreadKey;
    public final BannerHost mTopBanners;

    public TopBannerViewState(FrameLayout mLayout, TopBannerController mTopBannerController, ThreadKey mThreadKey, BannerHost mTopBanners) {
        this.mLayout = mLayout;
        this.mTopBannerController = mTopBannerController;
        this.mThreadKey = mThreadKey;
        this.mTopBanners = mTopBanners;
    }
}
