package app.mlite;

import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

/** Gzip-compresses what is written to it into another stream (used for log archives). */
public final class GzipCompressingStream extends GZIPOutputStream {
    public GzipCompressingStream(OutputStream out) throws IOException {
        super(out);
    }
}
