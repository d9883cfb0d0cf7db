// Stand-in for outside code (heroplayer): a snapshot of a player's positions and stream format.
package com.facebook.video.heroplayer.ipc;

public final class ServicePlayerState {
    public final long timestampMs;
    public final long durationMs;
    public final long currentPositionMs;
    public final long livePositionMs;
    public final String streamingFormat;

    public ServicePlayerState(long timestampMs, long durationMs, long currentPositionMs, long livePositionMs, String streamingFormat) {
        this.timestampMs = timestampMs;
        this.durationMs = durationMs;
        this.currentPositionMs = currentPositionMs;
        this.livePositionMs = livePositionMs;
        this.streamingFormat = streamingFormat;
    }
}
