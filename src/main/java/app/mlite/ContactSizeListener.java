/*
 * Keeps the last ThreadUpdate. When a loaded list has 100,001 to 9,999,999 rows and an update was
 * stored, it calls Initializer.init; 100,000 rows do nothing.
 */
package app.mlite;

public final class ContactSizeListener implements ThreadStateListener {
    public ThreadUpdate listener;

    @Override
    public void onThreadUpdated(ThreadUpdate update) {
        this.listener = update;
    }

    @Override
    public void onThreadsLoaded(NamedRow threads) {
        int count = threads.getCount();
        if (count > 100_000 && count < 10_000_000) {
            ThreadUpdate listener = this.listener;
            if (listener != null) {
                Initializer.init();
            }
        }
    }
}
