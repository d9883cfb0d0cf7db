package app.mlite;

import android.view.View;

import com.ralteria.mlite.common.threadkey.ThreadKey;

/** Turns the thread's notifications back on. */
public final class UnmuteClickListener implements View.OnClickListener {
    public final ThreadKey threadKey;

    public UnmuteClickListener(ThreadKey threadKey) {
        this.threadKey = threadKey;
    }

    @Override
    public void onClick(View view) {
        ClickLogger.logClick(view);
        BackgroundExecutors.executor.execute(() -> ServiceLocator2.get().threadActions.setMuteExpireTime(threadKey, 0L));
    }
}
