/*
 * Keeps a snackbar manager in step with its view's attachment to a window. On attach, on API 29
 * and above, it copies the bottom mandatory system gesture inset into the manager and reapplies
 * the insets. On detach it posts a runnable to the manager's shared handler, but only while the
 * manager's callback is shown or is the next entry queued.
 */
package app.mlite;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import com.google.android.material.snackbar.BaseTransientBottomBar$6$1;

public final class SnackbarAttachListener implements ViewAttachListener {
    public final SnackbarManager manager;

    public SnackbarAttachListener(SnackbarManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        if (Build.VERSION.SDK_INT >= 29) {
            SnackbarManager manager = this.manager;
            WindowInsets rootWindowInsets = manager.view.getRootWindowInsets();
            // With no insets available yet, bottomInset and the layout stay as they were.
            if (rootWindowInsets != null) {
                manager.bottomInset = rootWindowInsets.getMandatorySystemGestureInsets().bottom;
                SnackbarManager.updateInsets(manager);
            }
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        SnackbarManager manager = this.manager;
        SnackbarQueue queue = SnackbarQueue.getInstance();
        SnackbarCallback callback = manager.callback;
        // only post when this callback is the current or the next queued one
        synchronized (queue.lock) {
            boolean shownOrQueued;
            if (!SnackbarQueue.isCurrent(queue, callback)) {
                SnackbarQueueEntry next = queue.nextEntry;
                shownOrQueued = next != null && callback != null && next.callbackRef.get() == callback;
            } else {
                shownOrQueued = true;
            }
            if (!shownOrQueued) {
                return;
            }
        }
        // The post happens after queue.lock is released, so the handler never runs this work while
        // the lock is held.
        SnackbarManager.handler.post(new BaseTransientBottomBar$6$1(this));
    }
}
