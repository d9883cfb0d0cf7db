package app.mlite;

import android.os.Handler;
import android.view.Choreographer;

/**
 * Counts the frames of a scroll: once started, each frame of the Choreographer is sampled and
 * its interval recorded, until stopped. The frame runnable (posted on the handler) starts the
 * frame callbacks; the scheduled flag keeps it from being posted twice.
 */
public final class ScrollFrameHandler {
    public final ScrollFrameTarget target;
    public final FrameSampler sampler;
    public final FrameClock clock;
    public final FrameCounter counter;
    public final Handler handler;
    public boolean scheduled;
    private boolean running;

    private final Choreographer.FrameCallback frameCallback = new Choreographer.FrameCallback() {
        @Override
        public void doFrame(long frameTimeNanos) {
            if (!running) {
                return;
            }
            if (target.isShown()) {
                counter.record(sampler.sample(frameTimeNanos));
            }
            Choreographer.getInstance().postFrameCallback(this);
        }
    };

    public final Runnable frameRunnable = new Runnable() {
        @Override
        public void run() {
            scheduled = false;
            if (!running) {
                running = true;
                sampler.reset();
                Choreographer.getInstance().postFrameCallback(frameCallback);
            }
        }
    };

    public ScrollFrameHandler(ScrollFrameTarget target, FrameSampler sampler, FrameClock clock, FrameCounter counter,
            Handler handler) {
        this.target = target;
        this.sampler = sampler;
        this.clock = clock;
        this.counter = counter;
        this.handler = handler;
    }

    public void start() {
        if (!scheduled && !running) {
            scheduled = true;
            handler.post(frameRunnable);
        }
    }

    public void stop() {
        handler.removeCallbacks(frameRunnable);
        scheduled = false;
        if (running) {
            running = false;
            Choreographer.getInstance().removeFrameCallback(frameCallback);
        }
    }
}
