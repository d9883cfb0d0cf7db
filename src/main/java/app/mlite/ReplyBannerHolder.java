package app.mlite;

import android.view.View;
import android.view.ViewStub;

/** The reply banner of a thread screen: its stub, the view once inflated, and whether it shows. */
public final class ReplyBannerHolder {
    public final ThreadKeyHolder threadKeyHolder;
    public final ViewStub stub;
    public View bannerView;
    public Boolean isVisible;

    public ReplyBannerHolder(ThreadKeyHolder threadKeyHolder, ViewStub stub) {
        this.threadKeyHolder = threadKeyHolder;
        this.stub = stub;
    }
}
