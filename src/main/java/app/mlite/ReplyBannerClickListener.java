/*
 * Hides the reply banner when clicked by clearing the holder's visibility flag and setting its
 * inflated banner view to GONE.
 */
package app.mlite;

import android.view.View;

/** The reply banner's button: hides the banner. */
public final class ReplyBannerClickListener implements View.OnClickListener {
    public final ReplyBannerHolder holder;

    public ReplyBannerClickListener(ReplyBannerHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.isVisible = false;
        holder.bannerView.setVisibility(View.GONE);
    }
}
