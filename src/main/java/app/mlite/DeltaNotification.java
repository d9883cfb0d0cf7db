package app.mlite;

import java.nio.ByteBuffer;

/**
 * A delta payload from the server: a flatbuffer whose tables the translators read by position.
 */
public final class DeltaNotification {
    public final ByteBuffer buffer;

    public DeltaNotification(ByteBuffer buffer) {
        this.buffer = buffer;
    }
}
