package app.mlite;

import android.os.Handler;
import android.os.Looper;

/** Redraws the thread list when the network comes or goes (the rows show the sending state). */
public final class ThreadListListener implements ConnectivityObserver {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final ThreadListAdapter threadListAdapter;

    public ThreadListListener(ThreadListAdapter threadListAdapter) {
        this.threadListAdapter = threadListAdapter;
    }

    @Override
    public void onConnectivityChanged() {
        MAIN.post(() -> {
            ListAdapterBase adapter = threadListAdapter.adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        });
    }
}
