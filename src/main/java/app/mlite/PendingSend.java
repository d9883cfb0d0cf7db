package app.mlite;

import com.ralteria.mlite.common.threadkey.ThreadKey;

/**
 * A message that the user sent and that the server has not acknowledged yet: its thread, its
 * offline threading id (the client's id for it until the server assigns one), type, payload and
 * send time.
 */
public final class PendingSend {
    public final ThreadKey threadKey;
    public final String offlineThreadingId;
    /** The message type (see MessageTypeCodes). */
    public final int messageType;
    /** The type's payload: the text, or the sticker id for a sticker. */
    public final Object payload;
    public final long timestamp;
    /** The key that app-state events of this send are logged under. */
    public final String trackingKey;

    public PendingSend(ThreadKey threadKey, String offlineThreadingId, int messageType, Object payload,
            long timestamp, String trackingKey) {
        this.threadKey = threadKey;
        this.offlineThreadingId = offlineThreadingId;
        this.messageType = messageType;
        this.payload = payload;
        this.timestamp = timestamp;
        this.trackingKey = trackingKey;
    }
}
