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

    /** Checks that a payload holds a root table inside it; returns it read from its start. */
    public static ByteBuffer decode(ByteBuffer payload) throws ParseException, ValidationException {
        ByteBuffer buffer = payload.slice().order(java.nio.ByteOrder.LITTLE_ENDIAN);
        if (buffer.remaining() < 4) {
            throw new ParseException("Payload too short: " + buffer.remaining() + " bytes");
        }
        int root = buffer.getInt(0);
        if (root < 4 || root >= buffer.remaining()) {
            throw new ValidationException("Root table offset out of range: " + root);
        }
        return buffer;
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
