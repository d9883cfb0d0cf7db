package app.mlite;

import com.ralteria.mlite.common.threadkey.ThreadKey;

/** Stores the mute picked for a thread: muted until now plus the picked time, or until unmuted. */
public final class ThreadMuteListener implements MuteDurationListener {
    public final ThreadKey threadKey;

    public ThreadMuteListener(ThreadKey threadKey) {
        this.threadKey = threadKey;
    }

    @Override
    public void onMuteChosen(long durationMs) {
        long until = durationMs < 0 ? -1L : System.currentTimeMillis() + durationMs;
        BackgroundExecutors.executor.execute(() -> ServiceLocator2.get().threadActions.setMuteExpireTime(threadKey, until));
    }

    @Override
    public void onCancelled() {
    }
}
