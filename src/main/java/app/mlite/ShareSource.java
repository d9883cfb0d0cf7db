package app.mlite;

import com.ralteria.mlite.common.threadkey.ThreadKey;

/** What is being shared into conversations (a text, images, a forwarded media). */
public interface ShareSource {
    /** Adds what is shared to the share screen's event. */
    void addLoggingData(AnalyticsEvent2 logger);

    /** Sends it into the conversation through the share session. */
    void send(ComposerDependency session, ThreadKey threadKey);
}
