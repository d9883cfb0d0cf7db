package app.mlite;

import android.media.MediaFormat;

import java.io.IOException;

/** Writes the transcoded audio and video tracks into one output file. */
public interface Muxer {
    void open(String path) throws IOException;

    void addAudioTrack(MediaFormat format);

    void addVideoTrack(MediaFormat format);

    void setOrientation(int degrees);

    void start();

    boolean isStarted();

    void writeAudioSample(EncodedSample sample);

    void writeVideoSample(EncodedSample sample);

    void stop();
}
