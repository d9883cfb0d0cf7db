/*
 * A Runnable that, when run, tells the shared notification manager to update, passing false and
 * the reason tag "thread_item_revealed".
 */
package com.ralteria.mlite.threadlist.view;

import com.ralteria.mlite.notify.MLiteMessageNotificationManager;
import app.mlite.ThreadListAgent;

public final class ThreadListRecyclerViewAgent$3 implements Runnable {
    public final ThreadListAgent val$threadListAdapter;

    public ThreadListRecyclerViewAgent$3(ThreadListAgent threadListAdapter) {
        this.val$threadListAdapter = threadListAdapter;
    }

    @Override
    public final void run() {
        MLiteMessageNotificationManager.instance.update(false, "thread_item_revealed");
    }
}
