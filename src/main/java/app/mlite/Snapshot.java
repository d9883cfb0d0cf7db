package app.mlite;

import java.io.Closeable;
import java.io.InputStream;

/** The open files of a published DiskCache entry, one stream per value. */
public final class Snapshot implements Closeable {
    public final String key;
    public final InputStream[] streams;

    public Snapshot(String key, InputStream[] streams) {
        this.key = key;
        this.streams = streams;
    }

    @Override
    public void close() {
        for (InputStream stream : streams) {
            IoUtils.closeQuietly(stream);
        }
    }
}
