package app.mlite;

/** Tracks the pending media work that a background job has to wait for before it may end. */
public final class ShutdownManager {
    public final CountDownState countDownState = new CountDownState();
    private boolean initialized;

    /** Brings the condition in line with the count the first time it is called. */
    public synchronized void init() {
        if (!this.initialized) {
            this.initialized = true;
            synchronized (this.countDownState) {
                if (this.countDownState.count == 0) {
                    this.countDownState.condition.open();
                } else {
                    this.countDownState.condition.close();
                }
            }
        }
    }
}
