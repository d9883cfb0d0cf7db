package app.mlite;

import android.view.View;

import com.ralteria.mlite.common.threadkey.ThreadKey;

/**
 * Dismisses the EPD top banner of one thread: hides it and remembers the dismissal in the
 * "thread_banner" store, per user and thread, so that the thread view does not show it again.
 */
public final class BannerDismissListener implements View.OnClickListener {
    public final ThreadKey threadKey;
    public final View banner;

    public BannerDismissListener(ThreadKey threadKey, View banner) {
        this.threadKey = threadKey;
        this.banner = banner;
    }

    @Override
    public final void onClick(View view) {
        SharedPrefsProvider.get("thread_banner").edit()
                .putBoolean(String.format("dismissed_%s_%s", UserSession.getUserId(), threadKey.key), true)
                .apply();
        banner.setVisibility(View.GONE);
    }
}
