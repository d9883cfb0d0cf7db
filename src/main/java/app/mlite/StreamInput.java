package app.mlite;

import java.io.IOException;
import java.io.InputStream;

/** The payload of a publish on the live connection, read as a stream. */
public interface StreamInput {
    InputStream getInputStream() throws IOException;
}
