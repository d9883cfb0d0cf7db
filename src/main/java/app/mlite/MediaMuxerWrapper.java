/*
 * Writes encoded audio and video samples into one output file through MediaMuxer. Calls follow the
 * muxer's order: open, add tracks and set orientation, start, write samples, then stop. stop also
 * releases the muxer, so writing again needs a new open. The started flag tracks only start and
 * stop.
 */
package app.mlite;

import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.IOException;

public final class MediaMuxerWrapper implements Muxer {
    public int audioTrack;
    public MediaMuxer muxer;
    public boolean started;
    public int videoTrack;

    @Override
    public final void addAudioTrack(MediaFormat mediaFormat) {
        // Keeps the track index that MediaMuxer returns; writeAudioSample writes to this index, so
        // the track must be added before any audio write.
        this.audioTrack = this.muxer.addTrack(mediaFormat);
    }

    @Override
    public final void addVideoTrack(MediaFormat mediaFormat) {
        this.videoTrack = this.muxer.addTrack(mediaFormat);
    }

    @Override
    public final boolean isStarted() {
        return this.started;
    }

    @Override
    public final void open(String str) throws IOException {
        this.muxer = new MediaMuxer(str, 0);
        this.started = false;
    }

    @Override
    public final void setOrientation(int i) {
        // MediaMuxer takes the orientation hint only before start.
        this.muxer.setOrientationHint(i);
    }

    @Override
    public final void start() {
        this.muxer.start();
        this.started = true;
    }

    @Override
    public final void stop() {
        this.muxer.stop();
        this.started = false;
        // The muxer is released right after stop, so this MediaMuxer object cannot be used again.
        this.muxer.release();
    }

    @Override
    public final void writeAudioSample(EncodedSample encodedSample) {
        this.muxer.writeSampleData(this.audioTrack, encodedSample.getBuffer(), encodedSample.getBufferInfo());
    }

    @Override
    public final void writeVideoSample(EncodedSample encodedSample) {
        this.muxer.writeSampleData(this.videoTrack, encodedSample.getBuffer(), encodedSample.getBufferInfo());
    }
}
