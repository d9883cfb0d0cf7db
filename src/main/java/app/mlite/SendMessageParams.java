/*
 * Holds the fields of one message send, read once from a SendMessageParamsBuilder.
 */
package app.mlite;

import com.ralteria.mlite.common.threadkey.ThreadKey;

/** One message to send: its thread, text, type, starting status, flags and time. */
public final class SendMessageParams {
    public final ThreadKey threadKey;
    public final String text;
    public final String storyItemId;
    public final int type;
    public final int status;
    public final int flags;
    public final long timestampMs;

    /**
     * Each field is copied once here, so reassigning the builder's fields afterwards leaves this
     * object unchanged; the ThreadKey object itself is shared, not copied.
     */
    public SendMessageParams(SendMessageParamsBuilder builder) {
        this.threadKey = builder.threadKey;
        this.text = builder.text;
        this.storyItemId = builder.storyItemId;
        this.type = builder.type;
        this.status = builder.status;
        this.flags = builder.flags;
        this.timestampMs = builder.timestampMs;
    }
}
