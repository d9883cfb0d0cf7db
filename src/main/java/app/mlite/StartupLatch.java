package app.mlite;

import java.util.concurrent.CountDownLatch;

/**
 * A gate that is closed until {@link #open()} is called once.
 */
public final class StartupLatch {
    private final CountDownLatch latch = new CountDownLatch(1);

    public void open() {
        latch.countDown();
    }

    public boolean isOpen() {
        return latch.getCount() == 0;
    }
}
