/*
 * A ResultCallback subclass that holds a LiteCamera together with a CountDownLatch supplied by its
 * creator.
 */
package app.mlite;

import java.util.concurrent.CountDownLatch;

public final class CameraLatchTask extends ResultCallback {
    public final LiteCamera camera;
    public final CountDownLatch latch;

    public CameraLatchTask(LiteCamera liteCamera, CountDownLatch countDownLatch) {
        this.camera = liteCamera;
        this.latch = countDownLatch;
    }
}
