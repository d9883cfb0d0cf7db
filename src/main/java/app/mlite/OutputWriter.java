/*
 * A callback that streams content into a given stream; FileBuffer.write hands it a buffered
 * stream.
 */
package app.mlite;

import java.io.IOException;
import java.io.OutputStream;

public interface OutputWriter {
    void writeTo(OutputStream outputStream) throws IOException;
}
