/*
 * Tracks one scroll at a time with the scrolling flag. The first non-idle state resets the counter
 * and starts a ScrollMonitor wrapping the frame handler. The next idle state pauses the source and
 * logs the totals.
 */
package app.mlite;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

/**
 * Starts counting frames when the list starts to scroll and, when it comes to rest, logs how many
 * frames the scroll drew and dropped.
 */
public final class ScrollJankCallback {
    public final ScrollSource source;
    public final ScrollFrameHandler frameHandler;
    public final FrameCounter counter;
    public boolean scrolling;

    public ScrollJankCallback(ScrollSource source, ScrollFrameHandler frameHandler, FrameCounter counter) {
        this.source = source;
        this.frameHandler = frameHandler;
        this.counter = counter;
    }

    public void onScrollStateChanged(int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            // A drag followed by a fling sends several non-idle states, and the flag keeps the
            // later ones from resetting the count mid-scroll.
            if (!scrolling) {
                scrolling = true;
                counter.reset();
                source.start(new ScrollMonitor(frameHandler));
            }
            return;
        }
        if (scrolling) {
            scrolling = false;
            source.pause();
            // Nothing is logged when no frame was counted. The logged ms value is totalNanos
            // divided by 1,000,000, so 250,000,000 ns logs as 250.
            if (counter.frames > 0) {
                Logger.logDebugTagged("ScrollJank", String.format(Locale.US, "thread_list frames=%d dropped=%d ms=%d",
                        counter.frames, counter.droppedFrames, counter.totalNanos / 1_000_000L));
            }
        }
    }
}
