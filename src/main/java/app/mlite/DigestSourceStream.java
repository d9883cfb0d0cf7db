package app.mlite;

import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * Source stream of a log's contents for hashing; it does not close the underlying stream, which
 * its owner closes.
 */
public final class DigestSourceStream extends FilterInputStream {
    public DigestSourceStream(InputStream in) {
        super(in);
    }

    @Override
    public void close() {
    }
}
