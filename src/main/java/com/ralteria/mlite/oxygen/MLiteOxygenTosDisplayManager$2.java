/*
 * Asks the TosManager whether the terms prompt is needed and hands the answer to the listener.
 */
package com.ralteria.mlite.oxygen;

import app.mlite.TosManager;

/** Runs the terms check off the main thread. */
public final class MLiteOxygenTosDisplayManager$2 implements Runnable {
    public final TosManager manager;
    public final MLiteOxygenTosDisplayManager$1 listener;

    public MLiteOxygenTosDisplayManager$2(TosManager manager, MLiteOxygenTosDisplayManager$1 listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        // The check runs on the caller's thread; the listener moves the outcome to the main
        // thread.
        listener.onResult(manager.mustShowTos());
    }
}
