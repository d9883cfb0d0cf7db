package app.mlite;

import java.io.IOException;

/** Decodes the payload of one topic of the live connection. */
public interface ConnectivityHandler {
    Object handle(StreamInput input) throws StreamException, IOException;
}
