package app.mlite;

import android.view.View;

/** The view of a thread's action banner. */
public final class ActionBannerHost {
    public final View bannerView;

    public ActionBannerHost(View bannerView) {
        this.bannerView = bannerView;
    }
}
