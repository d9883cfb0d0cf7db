package app.mlite;

import com.ralteria.mlite.common.threadkey.ThreadKey;

/**
 * A shared text, or a forwarded text message (its message id, thread and time; the id is null
 * and the time -1 for a plain text).
 */
public final class TextShareRequest implements ShareSource {
    public final String text;
    public final String forwardedMessageId;
    public final ThreadKey forwardedThreadKey;
    public final long forwardedTimestampMs;

    public TextShareRequest(String text, String forwardedMessageId, ThreadKey forwardedThreadKey,
            long forwardedTimestampMs) {
        this.text = text;
        this.forwardedMessageId = forwardedMessageId;
        this.forwardedThreadKey = forwardedThreadKey;
        this.forwardedTimestampMs = forwardedTimestampMs;
    }

    @Override
    public void addLoggingData(AnalyticsEvent2 logger) {
        if (logger.isSampled()) {
            logger.addString("share_type", forwardedMessageId != null ? "forward_text" : "text");
        }
    }

    /** The text goes out as a text message (type 0). */
    @Override
    public void send(ComposerDependency session, ThreadKey threadKey) {
        session.deliver(threadKey, 0, 0, text, null);
    }
}
