package app.mlite;

import java.io.File;
import java.util.List;

/** Writes the tracks of one kind of media into an output. */
public interface MediaWriter {
    void onStart();

    void setListener(WriteListener listener);

    /** Flushes what was written; onlyModifyThese names the track kinds that changed. */
    void flush(List<MediaType> onlyModifyThese);

    void write(Object object, WriteListener listener);

    void setVolume(double value);

    /** Adds a whole file to the track at the given time. */
    void addFile(File data, long time);

    void addSample(Sample sample);
}
