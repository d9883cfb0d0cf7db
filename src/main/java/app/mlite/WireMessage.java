package app.mlite;

import java.io.IOException;
import java.io.OutputStream;

/** A message that writes its own wire form to a stream. */
public interface WireMessage {
    void writeTo(OutputStream outputStream) throws IOException;
}
