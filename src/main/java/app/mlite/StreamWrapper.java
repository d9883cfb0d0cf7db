package app.mlite;

import java.io.FilterOutputStream;
import java.io.OutputStream;

/** An output stream that writes through to the given one, with its settings kept alongside. */
public class StreamWrapper extends FilterOutputStream {
    public final StreamOptions options;

    public StreamWrapper(StreamOptions options, OutputStream out) {
        super(out);
        this.options = options;
    }
}
