package app.mlite;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;

/** Reads a server response's body (a flatbuffer payload) into a buffer. */
public final class ByteBufferDecoder {
    private ByteBufferDecoder() {
    }

    /** The whole body; a failed read is thrown as an UncheckedIOException. */
    public static ByteBuffer decode(HttpResponse response) {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = response.getBody()) {
            StreamUtils.read(in, body, null);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return ByteBuffer.wrap(body.toByteArray());
    }
}
