package app.mlite;

import java.io.File;

/** The output of media writers: takes the samples and files of every track by kind and index. */
public interface MediaSink {
    void onStart();

    void setListener(WriteListener listener);

    void flush();

    void write(Frame frame, WriteListener listener);

    void setVolume(MediaType type, float volume);

    void addFile(File data, MediaType type, int trackIndex, long time);

    void addSample(MediaType type, int trackIndex, Sample sample);
}
