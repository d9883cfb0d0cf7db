package app.mlite;

import android.view.View;

/** The story viewer's pager and its page indicator, under the collector id of their page views. */
public final class PageViewState {
    public final View pager;
    public final View pageIndicator;
    public final int collectorId;

    public PageViewState(View pager, View pageIndicator, int collectorId) {
        this.pager = pager;
        this.pageIndicator = pageIndicator;
        this.collectorId = collectorId;
    }
}
