package app.mlite;

import java.nio.ByteBuffer;

/** The bytes of a bundled string pack file (assets/strings/NAME.frsc) and the pack's language or locale name. */
public final class FrscBuffer {
    public final ByteBuffer buffer;
    public final String language;

    public FrscBuffer(ByteBuffer buffer, String language) {
        this.buffer = buffer;
        this.language = language;
    }
}
