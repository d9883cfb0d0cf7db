/*
 * Keeps a Choreographer callback re-posting itself each frame while running, and hands the gap
 * between consecutive frame times to FrameDropMonitor.onFrame.
 */
package app.mlite;

import android.view.Choreographer;

/** Reports each frame's interval to the monitor between start and stop (main thread only). */
public final class FrameDropTicker implements Choreographer.FrameCallback {
    public final FrameDropMonitor monitor;
    private long lastFrameNanos = -1;
    private boolean running;

    public FrameDropTicker(FrameDropMonitor monitor) {
        this.monitor = monitor;
    }

    public void start() {
        if (!running) {
            running = true;
            // Clearing the baseline makes the first frame after start report nothing, so the time
            // spent stopped never counts as one long frame.
            lastFrameNanos = -1;
            Choreographer.getInstance().postFrameCallback(this);
        }
    }

    public void stop() {
        if (running) {
            running = false;
            Choreographer.getInstance().removeFrameCallback(this);
        }
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        // Drops a frame that is delivered after stop, so no new callback is posted.
        if (!running) {
            return;
        }
        if (lastFrameNanos >= 0) {
            monitor.onFrame(frameTimeNanos - lastFrameNanos);
        }
        lastFrameNanos = frameTimeNanos;
        // Choreographer callbacks fire once, so re-posting is what keeps frames coming.
        Choreographer.getInstance().postFrameCallback(this);
    }
}
