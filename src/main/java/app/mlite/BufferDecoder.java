package app.mlite;

import java.nio.ByteBuffer;

/** Opens a delta payload (a flatbuffer) at its root table. */
public final class BufferDecoder {
    private BufferDecoder() {
    }

    /** The root table of the payload; rootType names its type. */
    public static DeltaCursorEntry decode(int rootType, ByteBuffer payload) {
        DeltaNotification notification = new DeltaNotification(payload);
        int start = payload.position();
        return new DeltaCursorEntry(notification, start + notification.readInt(start));
    }
}
