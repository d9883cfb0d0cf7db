/*
 * Turns snackbar queue events into messages on SnackbarManager's shared handler, each carrying the
 * manager: what 0 for show, and what 1 for dismiss with the event code in arg1.
 */
package app.mlite;

import android.os.Handler;

public final class SnackbarCallbackHandler implements SnackbarCallback {
    public final SnackbarManager manager;

    public SnackbarCallbackHandler(SnackbarManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onDismissEvent(int i) {
        Handler handler = SnackbarManager.handler;
        handler.sendMessage(handler.obtainMessage(1, i, 0, this.manager));
    }

    @Override
    public final void onShowEvent() {
        Handler handler = SnackbarManager.handler;
        handler.sendMessage(handler.obtainMessage(0, this.manager));
    }
}
