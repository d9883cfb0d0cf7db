package app.mlite;

/**
 * A conversation's message list: when it nears its end it fetches the messages older than the
 * last one shown, at once or on the background executor, as its config says.
 */
public abstract class ThreadAgent extends EndOfListLoader {
    public final Config config;

    protected ThreadAgent(Config config) {
        this.config = config;
    }

    /** Fetches the messages older than beforeTimestampMs, below the row at position. */
    public static void fetchOlderMessages(ThreadAgent agent, int position, long beforeTimestampMs) {
        agent.fetchOlder(position, beforeTimestampMs);
    }

    protected abstract void fetchOlder(int position, long beforeTimestampMs);

    /** How many messages a fetch asks for; Integer.MAX_VALUE fetches at once on the caller's thread. */
    public static final class Config {
        public final int fetchLimit;

        public Config(int fetchLimit) {
            this.fetchLimit = fetchLimit;
        }
    }
}
