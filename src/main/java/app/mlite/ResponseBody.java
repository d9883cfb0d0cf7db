package app.mlite;

import java.io.Closeable;
import java.io.IOException;

/** The body of a response, read once from its source. */
public abstract class ResponseBody implements Closeable {
    /** The length in bytes, or -1 when unknown. */
    public abstract long contentLength();

    public abstract BufferedSource source();

    @Override
    public void close() throws IOException {
        source().close();
    }
}
